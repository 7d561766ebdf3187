package com.zendenor.futbolverileri.features.statistics

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.zendenor.futbolverileri.features.statistics.ui.bottomsheet.EventTypeBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J60: the four pro statistics screens and their event-type bottom sheet. */
@RunWith(RobolectricTestRunner::class)
class ProStatisticsJobsTest {

    /** Opens a statistics row of More and waits for the first event type's list. */
    private fun openStatistics(a: MainActivity, row: Int, firstType: String): StatisticsProFragment {
        tap(a, row)
        val screen = await<StatisticsProFragment>(a)
        waitUntil { view<TextView>(a, R.id.selectedEventType).text.toString() == firstType }
        waitUntil { view<RecyclerView>(a, R.id.statisticsRecyclerView).adapter!!.itemCount > 0 }
        return screen
    }

    @Test
    fun j60_eachProStatisticsScreenListsItsFirstEventType() {
        val a = MoreTab.open()
        listOf(
            R.id.proGoalStatistics to "Over 1.5 Goals",
            R.id.proCornerStatistics to "Over 8.5 Corners",
            R.id.proTotalCardStatistics to "Over 3.5 Cards",
            R.id.proYellowCardStatistics to "Over 2.5 Yellow Cards"
        ).forEach { (row, firstType) ->
            openStatistics(a, row, firstType)
            val texts = MoreTab.rows(view(a, R.id.statisticsRecyclerView)).flatMap { AppRunner.shownTexts(it) }
            assertTrue(texts.toString(), texts.any { it.startsWith("%") })
            a.onBackPressed()
            await<MoreFragment>(a)
        }
    }

    @Test
    fun j60_theBottomSheetPicksAnotherEventType() {
        val a = MoreTab.open()
        val screen = openStatistics(a, R.id.proGoalStatistics, "Over 1.5 Goals")
        tap(a, R.id.selectDialogListview)
        val sheet = screen.childFragmentManager.findFragmentByTag("tag") as EventTypeBottomSheetDialog
        val types = sheet.requireView().findViewById<RecyclerView>(R.id.seasons_name_recyclerview)
        waitUntil { types.adapter!!.itemCount == 2 }

        MoreTab.rows(types)[1].findViewById<TextView>(R.id.textViewYear).performClick()
        waitUntil { !sheet.isAdded }
        assertEquals("Over 2.5 Goals", view<TextView>(a, R.id.selectedEventType).text.toString())
    }
}
