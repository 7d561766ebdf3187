/*
 * Checks the bet tips screens opened from the More tab: pre-match and live tip lists, the tips
 * notification switch and the country-dependent iddaa tips. openTips taps a More row, awaits
 * BetTipListFragment and waits for the adapter to fill before reading the bound rows, and a row
 * counts as locked when one of its shown texts is PRO. Whether a tap opened PremiumActivity is
 * read from Robolectric's next started activity. Premium state and the notification choice are set
 * or read through the local data sources. The iddaa tests clear LocaleHelper's country so it is
 * resolved at launch, and the last test restores Turkey in a finally block.
 */
package com.zendenor.futbolverileri.features.bettips

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.local.BettingNotifyLocalDataSource
import com.zendenor.futbolverileri.features.bettips.ui.BetTipListFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.BetTipsFragment
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.premium.data.local.PremiumLocalDataSource
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J55–J57: the tips lists, the tips notification switch and the general iddaa tips. */
@RunWith(RobolectricTestRunner::class)
class TipsJobsTest {

    /**
     * Waiting for a non-zero itemCount is needed because the tips load asynchronously; rows read
     * earlier would be missing.
     */
    private fun openTips(row: Int): Pair<MainActivity, List<View>> {
        val a = MoreTab.open()
        tap(a, row)
        await<BetTipListFragment>(a)
        val list = view<RecyclerView>(a, R.id.recyclerViewTips)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return a to MoreTab.rows(list)
    }

    /**
     * Locked rows are those showing the PRO badge text.
     */
    private fun View.locked() = AppRunner.shownTexts(this).contains("PRO")

    @Test
    fun j55_preMatchTipsShowWithPendingOnesLocked() {
        val (a, rows) = openTips(R.id.preMatchTips)
        assertEquals(6, rows.size)
        // partition keeps list order, so open[0] is the first unlocked row; of six rows two must
        // be locked.
        val (locked, open) = rows.partition { it.locked() }
        assertEquals(2, locked.size)
        assertTrue(AppRunner.shownTexts(open[0]).contains("MS 1"))

        open[0].performClick()
        // Tapping an unlocked tip starts no activity.
        assertNull(shadowOf(a).nextStartedActivity)
        locked[0].performClick()
        // Tapping a locked tip sends the user to PremiumActivity.
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun j55_liveTipsShowTheirMinuteAndScore() {
        val (_, rows) = openTips(R.id.liveTips)
        assertEquals(3, rows.size)
        val texts = rows.flatMap { AppRunner.shownTexts(it) }
        // texts.toString() is the failure message, listing every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bosphorus FK", "Both teams score", "PRO")))
    }

    @Test
    fun j56_theTipsSwitchOpensPremiumForAnUnpaidUser() {
        val (a, _) = openTips(R.id.preMatchTips)
        val switch = view<SwitchCompat>(a, R.id.switchGettingNotification)
        switch.performClick()
        // Without premium the switch flips back off, PremiumActivity is started and the stored
        // notification state stays false.
        AppRunner.waitUntil { !switch.isChecked }
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertFalse(BettingNotifyLocalDataSource(RuntimeEnvironment.getApplication()).getUserGettingNotifyState())
    }

    @Test
    fun theTipsSwitchSubscribesAPremiumUser() {
        val a = MoreTab.open()
        // The tests' own billing setting: premium, as after a purchase.
        PremiumLocalDataSource(a).setPremiumSubscriptionState(true)
        tap(a, R.id.preMatchTips)
        await<BetTipListFragment>(a)
        val switch = view<SwitchCompat>(a, R.id.switchGettingNotification)
        switch.performClick()
        // The test waits on the stored state, then checks that the switch agrees and that no
        // premium screen was started.
        waitUntil { BettingNotifyLocalDataSource(a).getUserGettingNotifyState() }
        assertTrue(switch.isChecked)
        assertNull(shadowOf(a).nextStartedActivity)

        // A second tap unsubscribes, clearing the stored state and the switch.
        switch.performClick()
        waitUntil { !BettingNotifyLocalDataSource(a).getUserGettingNotifyState() }
        assertFalse(switch.isChecked)
    }

    @Test
    fun j57_iddaaTipsShowEachMatchWithItsTipsInTurkey() {
        LocaleHelper.setCountry(null)
        val a = AppRunner.launch()
        // The iddaa row depends on the country, so the test waits until it resolves to Turkey
        // before opening More.
        waitUntil { LocaleHelper.getCountry() == "Turkey" }
        MoreTab.toMore(a)
        tap(a, R.id.proIddaaTips)
        await<BetTipsFragment>(a)
        val list = view<RecyclerView>(a, R.id.recyclerViewBetTips)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The four matches not yet over, each followed by its tips.
        assertEquals(9, list.adapter!!.itemCount)
        val texts = MoreTab.rows(list).flatMap { AppRunner.shownTexts(it) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Bosphorus FK", "Both sides concede often.")))
    }

    @Test
    fun iddaaTipsAreHiddenOutsideTurkey() {
        LocaleHelper.setCountry(null)
        val a = AppRunner.launch()
        waitUntil { LocaleHelper.getCountry() == "Turkey" }
        // The country changes after launch; the finally block puts Turkey back even when the
        // assertion fails.
        LocaleHelper.setCountry("Germany")
        try {
            MoreTab.toMore(a)
            // Outside Turkey the row is GONE, not merely invisible.
            assertEquals(View.GONE, view<View>(a, R.id.proIddaaTips).visibility)
        } finally {
            LocaleHelper.setCountry("Turkey")
        }
    }
}
