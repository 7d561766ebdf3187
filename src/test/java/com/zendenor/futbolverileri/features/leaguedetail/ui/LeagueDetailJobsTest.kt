/*
 * Tests a league's detail screen reached from the Leagues tab, using LeagueScreens to read
 * RecyclerView rows as joined text lines and to tap rows and tabs by their text. openSuperLig
 * launches on the Leagues tab, opens Turkey - Super Lig and waits for its title. The favourite
 * star is checked both against the backend's notification registration for this device's OneSignal
 * player id and against the Competitions page of the Favourites tab. Standings, Results and
 * Fixtures are compared line by line with the backend's data for league 101. A season the backend
 * lacks yields three empty states.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.all
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.allShown
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.rows
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.shown
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.tapRow
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.tabTitles
import com.zendenor.futbolverileri.features.leagues.ui.LeagueScreens.tapTab
import com.zendenor.futbolverileri.features.main.MainActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16–J19: a league's detail, its favourite star, and its Standings, Results and Fixtures tabs. */
@RunWith(RobolectricTestRunner::class)
class LeagueDetailJobsTest {

    /**
     * Returns only after the league name shows in textViewLeague.
     */
    private fun openSuperLig(): MainActivity = LeagueScreens.launchOnLeaguesTab().also {
        tapRow(it, R.id.recyclerViewLeagues, "Turkey - Super Lig")
        AppRunner.waitUntil { shown<TextView>(it, R.id.textViewLeague)?.text == "Super Lig" }
    }

    /** Whether the backend holds the league's notification registration for this device. */
    private fun registered(leagueId: String): Boolean =
        URL("http://localhost:8080/api/v1/notification/match?matchId=$leagueId&playerId=${OneSignalLocalDataSource.getPlayerId()}")
            .readText().contains("\"reminder\":true")

    /**
     * Waits for the three Favourites tabs to exist before tapping Competitions.
     */
    private fun openFavouriteCompetitions(activity: MainActivity) {
        activity.findViewById<View>(R.id.navigation_favorite).performClick()
        AppRunner.waitUntil { shown<TabLayout>(activity, R.id.tabLayoutFavorite)?.tabCount == 3 }
        tapTab(activity, R.id.tabLayoutFavorite, "Competitions")
    }

    @Test
    fun leagueDetailShowsLeagueAndStarsIt() {
        val activity = openSuperLig()
        assertEquals("Turkey", shown<TextView>(activity, R.id.textViewCountry)?.text)
        // tabTitles gives one list per shown tab layout; the first is the detail's own tabs.
        assertEquals(listOf("Standings", "Results", "Fixtures"), tabTitles(activity, R.id.tabLayout).first())

        shown<View>(activity, R.id.buttonIsFavorite)!!.performClick()
        // The star registers league 101's notifications on the backend, which is polled over GET
        // until it reports the reminder.
        AppRunner.waitUntil { registered("101") }
        openFavouriteCompetitions(activity)
        AppRunner.waitUntil { rows(activity, R.id.recyclerViewLeagues) == listOf("Turkey - Super Lig") }

        // Returning through the Leagues item shows the detail again; the idle lets it settle
        // before the star is tapped a second time.
        activity.findViewById<View>(R.id.navigation_leagues).performClick()
        AppRunner.waitUntil { true }
        shown<View>(activity, R.id.buttonIsFavorite)!!.performClick()
        AppRunner.waitUntil { !registered("101") }
        openFavouriteCompetitions(activity)
        // The favourites list hides itself when it has no league.
        AppRunner.waitUntil { all<View>(activity, R.id.recyclerViewLeagues).any { it.visibility == View.GONE } }
        // A GONE list is not shown, so rows finds no list and returns an empty list.
        assertEquals(emptyList<String>(), rows(activity, R.id.recyclerViewLeagues))
    }

    /** A changed list is diffed off the main thread: waits for [expected] before asserting it. */
    private fun assertFirstRow(activity: MainActivity, listId: Int, expected: String) {
        // runCatching swallows the wait's timeout so assertEquals reports the expected and actual
        // rows instead.
        runCatching { AppRunner.waitUntil { rows(activity, listId).firstOrNull() == expected } }
        assertEquals(expected, rows(activity, listId).firstOrNull())
    }

    @Test
    fun standingsOverallWithPromotionsAndRuleHomeAwayConciseDetailedAndTeam() {
        val activity = openSuperLig()
        AppRunner.waitUntil { rows(activity, R.id.recyclerViewStandings).isNotEmpty() }
        // Each row is rank, team, played, goals for-against, difference, points: Aegean Spor drew
        // 0-0 and won 3-1, giving 2 played, 3-1, +2 and 4 points.
        assertEquals(listOf("1 Aegean Spor 2 3-1 2 4", "2 Bosphorus FK 2 3-2 1 4", "3 Karadeniz FK 2 1-1 0 2", "4 Anatolia SK 2 2-5 -3 0",
            "Champions League", "Relegation", "Teams level on points are ranked by goal difference, then by goals scored."),
            rows(activity, R.id.recyclerViewStandings))

        tapTab(activity, R.id.tabLayout, "Home")
        // Home only: Bosphorus FK beat Anatolia SK 2-1 at home, so 1 played, 2-1, +1, 3 points.
        assertFirstRow(activity, R.id.recyclerViewStandings, "1 Bosphorus FK 1 2-1 1 3")
        // Promotions and the rule belong to the overall table only.
        assertEquals(4, rows(activity, R.id.recyclerViewStandings).size)
        tapTab(activity, R.id.tabLayout, "Away")
        // Away only: Aegean Spor won 3-1 at Anatolia SK.
        assertFirstRow(activity, R.id.recyclerViewStandings, "1 Aegean Spor 1 3-1 2 3")

        shown<View>(activity, R.id.switchViewType)!!.performClick()
        // The detailed view adds wins, draws and losses, here 1 1 0.
        assertFirstRow(activity, R.id.recyclerViewStandings, "1 Aegean Spor 1 1 0 0 3-1 2 3")

        // Tapping a standings row opens that team's detail.
        tapRow(activity, R.id.recyclerViewStandings, "1 Aegean Spor 1 1 0 0 3-1 2 3")
        AppRunner.waitUntil { shown<TextView>(activity, R.id.textViewHome)?.text == "Aegean Spor" }
        assertEquals("Turkey", shown<TextView>(activity, R.id.textViewCountry)?.text)
    }

    /** The rows of a shown match list, without their dates (the stand-in dates matches from today). */
    private fun undatedRows(activity: MainActivity, listId: Int) =
        rows(activity, listId).map { it.replace(Regex("^\\d\\d\\.\\d\\d\\.\\d{4} "), "") }

    @Test
    fun resultsByWeekOpenMatch() {
        val activity = openSuperLig()
        tapTab(activity, R.id.tabLayout, "Results")
        AppRunner.waitUntil { rows(activity, R.id.recyclerViewResults).isNotEmpty() }
        assertEquals(listOf("Week 1", "Aegean Spor 0 - 0 HT 0 - 0 Karadeniz FK", "Bosphorus FK 2 - 1 HT 1 - 0 Anatolia SK",
            "Week 2", "Karadeniz FK 1 - 1 HT 0 - 1 Bosphorus FK", "Anatolia SK 1 - 3 HT 1 - 2 Aegean Spor"),
            undatedRows(activity, R.id.recyclerViewResults))

        // tapRow needs the exact joined text, date included, so the raw row at index 2 is used
        // rather than its undated form.
        val row = rows(activity, R.id.recyclerViewResults)[2]
        tapRow(activity, R.id.recyclerViewResults, row)
        // The opened match shows its 2 - 1 score and home team.
        AppRunner.waitUntil { allShown<TextView>(activity, R.id.textViewScore).any { it.text == "2 - 1" } }
        assertTrue(allShown<TextView>(activity, R.id.textViewHome).any { it.text == "Bosphorus FK" })
    }

    @Test
    fun fixturesByWeek() {
        val activity = openSuperLig()
        tapTab(activity, R.id.tabLayout, "Fixtures")
        AppRunner.waitUntil { rows(activity, R.id.recyclerViewFixtures).isNotEmpty() }
        assertEquals(listOf("Week 3", "Bosphorus FK - Aegean Spor", "Anatolia SK - Karadeniz FK",
            "Week 4", "Karadeniz FK - Aegean Spor", "Anatolia SK - Bosphorus FK"),
            undatedRows(activity, R.id.recyclerViewFixtures))
    }

    @Test
    fun seasonTheBackendLacksShowsEmptyTabs() {
        val activity = LeagueScreens.launchOnLeaguesTab()
        // Opens league 101's detail directly through the stack navigator, with arguments for a
        // season the backend does not hold.
        activity.multipleStackNavigator!!.start(
            LeagueDetailFragment.newInstance(LeagueDetailFragmentArgument("101", "Super Lig", "1", "Turkey", "999"))
        )
        // Standings, Results and Fixtures each get the backend's error answer and show their empty state.
        AppRunner.waitUntil { allShown<View>(activity, R.id.emptyIncluded).size == 3 }
        // Each list is empty or not shown, so rows gives zero for all three.
        assertEquals(listOf(0, 0, 0), listOf(R.id.recyclerViewStandings, R.id.recyclerViewResults, R.id.recyclerViewFixtures)
            .map { rows(activity, it).size })
    }
}
