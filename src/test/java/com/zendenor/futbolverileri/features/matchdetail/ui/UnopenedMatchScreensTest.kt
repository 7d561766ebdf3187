/*
 * Starts screens that no tab opens directly through MatchTabsDriver.start and checks what their
 * lists show for fixed match ids. The shared show helper launches the app, starts the fragment,
 * waits until its list holds at least one item, then reads every laid-out row as its shown texts.
 * The bet screen is also checked for the view intent an option tap starts. The referee screen is
 * checked for its Overall and Home figures, and a match with no odds or referee for the no-data
 * text.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.BetFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.CommentaryFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.FactsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui.RefereeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J37-J40: screens the app registers but no tab opens, started through the app's navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class UnopenedMatchScreensTest {

    /**
     * Set by show, or directly in the no-data test, and read afterwards for rows and started
     * activities.
     */
    private lateinit var activity: MainActivity

    /** Starts [fragment] and returns the shown texts of each row of its list once filled. */
    private fun show(fragment: Fragment, listId: Int = R.id.recyclerView): List<List<String>> {
        activity = AppRunner.launch()
        MatchTabsDriver.start(activity, fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        // Rows are read only once the adapter holds an item; reading earlier could return an empty
        // list that says nothing about the screen.
        AppRunner.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return MatchTabsDriver.rows(activity, list).map { AppRunner.shownTexts(it) }
    }

    @Test
    fun betShowsTheMarketsAndAnOptionOpensTheBookmaker() {
        val fragment = BetFragment.newInstance("5006")
        assertEquals(listOf(listOf("Match Result", "MBS: 1", "1", "1.95", "X", "3.30", "2", "3.90"),
            listOf("Over/Under 2.5", "MBS: 1", "Over", "1.90", "Under", "1.90")), show(fragment))

        // Row 0 is the Match Result market; its inner list holds the options, and adapter position
        // 1 is the second of them.
        val firstMarket = MatchTabsDriver.rows(activity, fragment.requireView().findViewById(R.id.recyclerView))[0]
        MatchTabsDriver.find<RecyclerView>(firstMarket)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the link's start and its last parameter are compared, so the rest of the query may
        // vary.
        assertTrue(intent.dataString!!, intent.dataString!!.startsWith("https://www.bilyoner.com/mac-karti/futbol/30006/oranlar?"))
        assertTrue(intent.dataString!!, intent.dataString!!.endsWith("&addEvent=30006:1:2"))
    }

    @Test
    fun factsShowTheMatchStatements() {
        assertEquals(listOf(
            listOf("Bosphorus FK won 1, drew 0 and lost 1 of their last 2 matches."),
            listOf("Anatolia SK won 0, drew 0 and lost 1 of their last 1 matches."),
            listOf("Bosphorus FK and Anatolia SK have met 1 time(s) before, 1 goals in all."),
            listOf("This was the first league meeting of the season between the two sides.")), show(FactsFragment.newInstance("5001")))
    }

    @Test
    fun commentaryShowsTheMatchEventsNewestFirst() {
        val rows = show(CommentaryFragment.newInstance(5005))
        assertEquals(listOf("63'", "58'", "46'", "45'", "41'", "23'", "0'"), rows.map { it[0] })
        // Minutes fall from 63' to 0' down the list, so index 5 is the 23' row, whose second text
        // is the goal line.
        assertEquals("Goal! Hakan Ozturk scores for Bosphorus FK (1 - 0).", rows[5][1])
    }

    @Test
    fun refereeShowsTheStatsOfEachSideAndTheRefereesMatches() {
        val fragment = RefereeFragment.newInstance(5006)
        val rows = show(fragment, R.id.recyclerViewRefereeMatches)
        // The first text of each row is dropped, so only home team, score and away team are
        // compared.
        assertEquals(listOf(listOf("Bosphorus FK", "2 - 2", "Riverside United"), listOf("Aegean Spor", "0 - 0", "Karadeniz FK"),
            listOf("Anatolia SK", "0 - 1", "Bosphorus FK")), rows.map { it.drop(1) })
        // Overall first; Home keeps only the home side's games (Anatolia SK's).
        val stats = { AppRunner.shownTexts(fragment.requireView()).let { it.subList(it.indexOf("Luca Ferri (IT)"), it.indexOf("Fouls") + 3) } }
        // stats() cuts the screen's texts from the referee's name to two past Fouls, so it ends
        // with the fouls total and average. Averages are totals over 3 matches rounded to two
        // places: red 2/3 = 0.67, yellow 3/3 = 1.0, total cards 2 + 3 = 5 and 5/3 = 1.67, fouls
        // 50/3 = 16.67.
        assertEquals(listOf("Luca Ferri (IT)", "3 matches", "Total", "Average", "Penalty", "0", "0.0", "Red card", "2", "0.67",
            "Yellow card", "3", "1.0", "Total cards", "5", "1.67", "Fouls", "50", "16.67"), stats())
        fragment.requireView().findViewById<View>(R.id.radioButtonHome).performClick()
        // Waiting for the new match count shows the Home filter has been applied before its
        // figures are read.
        AppRunner.waitUntil { "1 matches" in stats() }
        // With one home match each average equals its total: 1 red card gives 1.0, 0 yellow gives
        // 0.0.
        assertEquals(listOf("Red card", "1", "1.0", "Yellow card", "0", "0.0"), stats().let { it.subList(it.indexOf("Red card"), it.indexOf("Total cards")) })
    }

    @Test
    fun betAndRefereeShowNoDataForAMatchWithoutOddsOrReferee() {
        activity = AppRunner.launch()
        val noData = activity.getString(R.string.screen_no_data)
        // Both screens are started one after the other in the same activity; match 5008 has
        // neither odds nor a referee.
        for (fragment in listOf(BetFragment.newInstance("5008"), RefereeFragment.newInstance(5008))) {
            MatchTabsDriver.start(activity, fragment)
            AppRunner.waitUntil { noData in AppRunner.shownTexts(fragment.requireView()) }
        }
        // The referee name shown for match 5006 must appear nowhere in the activity.
        assertFalse("Luca Ferri (IT)" in AppRunner.shownTexts(activity))
    }
}
