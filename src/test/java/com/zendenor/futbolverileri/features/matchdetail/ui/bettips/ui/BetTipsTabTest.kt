/*
 * Checks that the Betting tips tab appears only when the country is Turkey and the match has tips,
 * and that it lists each tip's texts and starts a view intent when a tip is tapped. Each test
 * waits for the country before opening a match, since the tab titles depend on it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchTabsDriver
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33: the iddaa tips tab of a match, offered where the country allows it. */
@RunWith(RobolectricTestRunner::class)
class BetTipsTabTest {

    @Test
    fun tipsTabListsTheMatchTipsAndATipOpensTheBookmaker() {
        val activity = AppRunner.launch()
        AppRunner.waitUntil { LocaleHelper.getCountry() == "Turkey" }
        val detail = MatchTabsDriver.openMatch(activity, "5006")
        val tips = MatchTabsDriver.selectTab<BetTipsFragment>(activity, detail, "Betting tips")
        val list = tips.requireView().findViewById<RecyclerView>(R.id.recyclerViewBetTips)
        // Match 5006 has two tips; row 0 shows the five texts below in this order.
        AppRunner.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        val rows = MatchTabsDriver.rows(activity, list)
        assertEquals(listOf("Editor", "1.95", "Match Result", "1", "Anatolia scored in every home game."), AppRunner.shownTexts(rows[0]))

        rows[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!, intent.dataString!!.startsWith("https://m.bilyoner.com/mac-karti/futbol/30006/oranlar?"))
        // Only the link's start and its last parameter are compared.
        assertTrue(intent.dataString!!, intent.dataString!!.endsWith("&addEvent=30006:2:4"))
    }

    @Test
    fun noTipsTabOutsideTurkeyNorForAMatchWithoutTips() {
        val activity = AppRunner.launch()
        AppRunner.waitUntil { LocaleHelper.getCountry() == "Turkey" }
        // Match 5014 has no tips, so the tab is missing even in Turkey.
        assertFalse("Betting tips" in MatchTabsDriver.tabTitles(MatchTabsDriver.openMatch(activity, "5014")))
        try {
            // Put back to Turkey in finally, even when the assertion fails.
            LocaleHelper.setCountry("Germany")
            assertFalse("Betting tips" in MatchTabsDriver.tabTitles(MatchTabsDriver.openMatch(activity, "5006")))
        } finally {
            LocaleHelper.setCountry("Turkey")
        }
    }
}
