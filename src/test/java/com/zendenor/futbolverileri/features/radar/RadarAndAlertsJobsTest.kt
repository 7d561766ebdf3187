/*
 * Drives the bet radar and goal alert screens opened from the More tab. A row counts as locked
 * when one of its shown texts is "PRO". j58 selects each radar tab, counts rows and locked rows,
 * then checks that a locked row, the not-premium item and the notify switch each start
 * PremiumActivity. j59 checks the goal alert rows and the same switch. tapSwitchWhenLoaded waits
 * on a view-model condition before it looks up and taps the switch.
 */
package com.zendenor.futbolverileri.features.radar

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.goalradar.ui.GoalAlertsFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.features.radar.ui.RadarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J58–J59: the bet radar with its tabs, goal alerts, and their notify switches (premium only). */
@RunWith(RobolectricTestRunner::class)
class RadarAndAlertsJobsTest {

    /**
     * `contains` checks list elements, so a row is locked only when one of its texts is exactly
     * "PRO", not when a text merely includes it.
     */
    private fun View.locked() = AppRunner.shownTexts(this).contains("PRO")

    /**
     * Takes the next started intent off the queue. The `?.` chain turns a missing intent into a
     * mismatch with null instead of an exception.
     */
    private fun assertOpensPremium(a: MainActivity) =
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity?.component?.className)

    /** Taps the notify switch of the shown screen once [loaded] (its state from the backend) holds. */
    private fun tapSwitchWhenLoaded(a: MainActivity, loaded: () -> Boolean): SwitchCompat {
        // The switch is looked up and tapped only after the caller's condition holds. Here that
        // condition is that the notify state has arrived.
        waitUntil(done = loaded)
        val switch = view<SwitchCompat>(a, R.id.switchGettingNotification)
        switch.performClick()
        waitUntil { true }
        return switch
    }

    @Test
    fun j58_theRadarShowsAllIddaaAndLiveIddaaPicksWithPendingOnesLocked() {
        val a = MoreTab.open()
        tap(a, R.id.proBetRadarTips)
        val radar = await<RadarFragment>(a)
        val list = view<RecyclerView>(a, R.id.radarRecyclerView)
        val tabs = view<TabLayout>(a, R.id.tabLayout)
        // Tabs are clicked only after the first list has items, so the counts read loaded data.
        waitUntil { list.adapter!!.itemCount > 0 }

        // For each tab, the loop clicks it, lays the list out through MoreTab.rows, and pairs the
        // row count with the locked count. The expected value means tab 0 shows 5 rows with 3
        // locked, tab 1 shows 3 with 2, and tab 2 shows 2 with 1.
        val counts = (0 until tabs.tabCount).map { i ->
            tabs.getTabAt(i)!!.view.performClick()
            AppRunner.waitUntil { true }
            MoreTab.rows(list).let { rows -> rows.size to rows.count { it.locked() } }
        }
        assertEquals(listOf(5 to 3, 3 to 2, 2 to 1), counts)
        // The live tab's open pick: each team's overall rate (the home team's home rate is 0).
        assertEquals(2, AppRunner.shownTexts(MoreTab.rows(list).first { !it.locked() }).count { it == "Overall %50" })

        // The click goes to the whole row view, and that click alone must start PremiumActivity.
        MoreTab.rows(list).first { it.locked() }.performClick()
        assertOpensPremium(a)
        tap(a, R.id.item_iddaa_radar_not_premium_radar)
        assertOpensPremium(a)

        val switch = tapSwitchWhenLoaded(a) { radar.viewModel.checkUserNotify.value != null }
        assertOpensPremium(a)
        // The tap leaves the switch unchecked: for a non-premium user it opens PremiumActivity
        // instead.
        assertFalse(switch.isChecked)
    }

    @Test
    fun j59_goalAlertsListThePicksAndTheSwitchOpensPremium() {
        val a = MoreTab.open()
        tap(a, R.id.proGoalAlerts)
        val alerts = await<GoalAlertsFragment>(a)
        val list = view<RecyclerView>(a, R.id.goalRecyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        val rows = MoreTab.rows(list)
        // MoreTab.rows counts only rows that have a view holder after it lays the window out at
        // 1080×4000.
        assertEquals(4, rows.size)
        // Only the first row is checked for its team name, its line and its pending state.
        assertTrue(AppRunner.shownTexts(rows[0]).containsAll(listOf("Bosphorus FK", "Over 1.5", "PENDING")))

        val switch = tapSwitchWhenLoaded(a) { alerts.viewModel.checkUserNotify.value != null }
        assertOpensPremium(a)
        assertFalse(switch.isChecked)
    }
}
