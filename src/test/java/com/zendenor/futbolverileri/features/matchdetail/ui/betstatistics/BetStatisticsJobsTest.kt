/*
 * Checks the betting statistics tab of a match for a user without premium, and in one test for a
 * premium user. openStats opens the match detail through the navigator and selects Betting stats;
 * the tests then pick inner pages from the stats tab layout and read each list's laid-out rows as
 * their shown texts. For a free user, figures appear only for the two teams of the match or the
 * first line of a page. Other rows show PRO and start PremiumActivity when tapped. The premium
 * test stores the subscription state before starting the table screen, and then every row shows
 * figures.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchTabsDriver
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.corner.CornerFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.htgoal.ui.HalfTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.stgoal.SecondTimeGoalFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.TableFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.totalcard.TotalCardFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.BetStatisticsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.yellowcard.YellowCardFragment
import com.zendenor.futbolverileri.features.premium.data.local.PremiumLocalDataSource
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J34 and J35: the betting statistics tab of a match, for a user without premium. */
@RunWith(RobolectricTestRunner::class)
class BetStatisticsJobsTest {

    /**
     * selectTab returns only once the pager has settled on the page, so its inner tabs can be
     * selected right after.
     */
    private fun openStats(activity: MainActivity, matchId: String): BetStatisticsFragment {
        val detail = MatchTabsDriver.openMatch(activity, matchId)
        return MatchTabsDriver.selectTab(activity, detail, "Betting stats")
    }

    /** The shown texts of each row of a list. */
    private fun rowTexts(activity: MainActivity, list: RecyclerView) =
        MatchTabsDriver.rows(activity, list).map { AppRunner.shownTexts(it) }

    @Test
    fun tableShowsTheChosenGoalLineAndLocksOtherTeamsRows() {
        val activity = AppRunner.launch()
        val table = MatchTabsDriver.selectTab<TableFragment>(activity, openStats(activity, "5006"), "Table", R.id.tabLayoutStats)
        val general = table.requireView().findViewById<RecyclerView>(R.id.tableGeneralRecyclerView)
        val label = table.requireView().findViewById<TextView>(R.id.selectOverGoals)

        // Anatolia SK and Karadeniz FK play this match: their rows are free; the others are locked.
        val expected = listOf(
            Triple(R.id.radioButtonOver15, "Over 1.5 goals", listOf("2", "2", "%100", "2", "1", "%50")),
            Triple(R.id.radioButtonOver25, "Over 2.5 goals", listOf("2", "2", "%100", "2", "0", "%0")),
            Triple(R.id.radioButtonOver35, "Over 3.5 goals", listOf("2", "1", "%50", "2", "0", "%0")))
        // Maps each row's second text, the team name, to the texts after it: three figures for a
        // free row, only PRO for a locked one. Each call lays the list out and reads it afresh.
        val figures = { rowTexts(activity, general).associate { it[1] to it.drop(2) } }
        for ((radio, title, shown) in expected) {
            label.performClick()
            // The goal line is chosen in a dialog opened from the label; the radio button is
            // looked up inside that dialog.
            AppRunner.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().findViewById<TextView>(radio).performClick()
            // The expected list joins both free rows: in each triple the last figure is the second
            // over the first as a percent, so 1 of 2 gives %50 and 0 of 2 gives %0.
            AppRunner.waitUntil { label.text == title && figures().let { it["Anatolia SK"].orEmpty() + it["Karadeniz FK"].orEmpty() } == shown }
            // Picking a line must also dismiss the dialog.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(listOf("PRO"), figures()["Bosphorus FK"])
            assertEquals(listOf("PRO"), figures()["Aegean Spor"])
        }
        // Any locked row leads to the premium screen.
        MatchTabsDriver.rows(activity, general).first { "PRO" in AppRunner.shownTexts(it) }.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun goalCornerAndCardTabsShowTheFirstLineFreeAndLockTheRestBehindPremium() {
        val activity = AppRunner.launch()
        val stats = openStats(activity, "5006")
        // Each title is paired with its page class so selectTab waits for that exact fragment.
        val tabs = listOf("Goal" to GoalFragment::class.java, "HT goals" to HalfTimeGoalFragment::class.java,
            "2nd half goals" to SecondTimeGoalFragment::class.java, "Corner" to CornerFragment::class.java,
            "Yellow card" to YellowCardFragment::class.java, "Total cards" to TotalCardFragment::class.java)
        // Ends up holding the list of the last page selected, Total cards, which the tap checks
        // below use.
        lateinit var list: RecyclerView
        // Each page is selected, its first RecyclerView found, and its rows read once the adapter
        // is non-empty.
        val shown = tabs.associate { (title, type) ->
            list = MatchTabsDriver.find<RecyclerView>(MatchTabsDriver.selectTab(activity, stats, title, type, R.id.tabLayoutStats).requireView())!!
            AppRunner.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
            title to rowTexts(activity, list)
        }
        // Each tab shows its own figures for Anatolia SK and Karadeniz FK; only the first line is free.
        assertEquals(mapOf(
            "Goal" to listOf(listOf("Over 0.5", "%100", "%50"), listOf("Over 1.5", "PRO")),
            "HT goals" to listOf(listOf("Over 0.5", "%66", "%50"), listOf("Over 1.5", "PRO")),
            "2nd half goals" to listOf(listOf("Over 0.5", "%100", "%50"), listOf("Over 1.5", "PRO")),
            "Corner" to listOf(listOf("Over 7.5", "%100", "%100"), listOf("Over 8.5", "PRO")),
            "Yellow card" to listOf(listOf("Over 2.5", "%0", "%0"), listOf("Over 3.5", "PRO")),
            "Total cards" to listOf(listOf("Over 3.5", "%0", "%0"), listOf("Over 4.5", "PRO"))), shown.mapValues { it.value.take(2) })

        // The six tabs share one row: a tap on a locked row opens the premium screen, one on a free row does nothing.
        MatchTabsDriver.rows(activity, list)[0].performClick()
        // A free row starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
        MatchTabsDriver.rows(activity, list)[1].performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A tab whose view is made again (the tab itself kept) lists each row once.
        tabs.forEach { (title, type) ->
            val tab = stats.childFragmentManager.fragments.first { type.isInstance(it) }
            // The count before detaching is the baseline; detach and attach rebuild the view while
            // the same fragment instance stays.
            val rows = MatchTabsDriver.find<RecyclerView>(tab.requireView())!!.adapter!!.itemCount
            tab.parentFragmentManager.beginTransaction().detach(tab).commitNow()
            tab.parentFragmentManager.beginTransaction().attach(tab).commitNow()
            Thread.sleep(500) // the tab asks for its figures again
            AppRunner.waitUntil { true }
            // The count must match the baseline: rows added a second time after reattaching would
            // make it larger. The title names the failing page.
            assertEquals(title, rows, MatchTabsDriver.find<RecyclerView>(tab.requireView())!!.adapter!!.itemCount)
        }
    }

    @Test
    fun aPremiumUserSeesEveryTeamsFiguresAndNoOffer() {
        val activity = AppRunner.launch()
        // Stored before the screen starts, so the table is built for a premium user.
        PremiumLocalDataSource(activity).setPremiumSubscriptionState(true)
        val table = TableFragment.newInstance("5006")
        MatchTabsDriver.start(activity, table)
        val general = table.requireView().findViewById<RecyclerView>(R.id.tableGeneralRecyclerView)
        // The table lists four teams.
        AppRunner.waitUntil { (general.adapter?.itemCount ?: 0) == 4 }
        // All four rows show five texts and none shows PRO, so every team's figures are open.
        assertEquals(4, rowTexts(activity, general).count { it.size == 5 && "PRO" !in it })
        MatchTabsDriver.rows(activity, general)[0].performClick()
        // For a premium user, tapping a row starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
