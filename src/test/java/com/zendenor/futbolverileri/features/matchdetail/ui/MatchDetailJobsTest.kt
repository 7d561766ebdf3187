/*
 * Exercises the match detail through MatchDetailScreen. Each test opens a match by id, waits for
 * its header and tabs, selects a tab page and compares the texts of its list rows with the
 * backend's data. Most tests start from live(), while others follow links out of the detail: to a
 * team, to a bookmaker page, to the tracker web view or to another head-to-head match. Those wait
 * for the next screen on top before asserting. A row is the space-joined texts its views show, so
 * expected strings use that joined form.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The match detail jobs (header, team link, summary, lineups, statistics, timeline, H2H, standings) as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailJobsTest {

    /**
     * In header order: home, status, score, half-time score, away. Tests map it to texts and
     * compare it with a five-item list.
     */
    private val header = listOf(R.id.textViewHome, R.id.textViewMatchStatus, R.id.textViewScore, R.id.textViewHalfTimeScore, R.id.textViewAway)

    /** The live match 5005, Bosphorus FK 1 - 0 Aegean Spor in the 67th minute. */
    private fun live() = MatchDetailScreen().also { it.open("5005") }

    @Test
    fun j20_aMatchRowOpensTheHeaderWithItsTabsAndTheLiveMatchIsRefreshed() {
        val s = MatchDetailScreen()
        s.tapRow(s.activity.findViewById(R.id.recyclerViewMatches), "Bosphorus FK")
        val f = s.loaded()
        // For the live match the half-time field is empty. A finished match fills it, as j30 shows
        // with "HT 0 - 1".
        assertEquals(listOf("Bosphorus FK", "67'", "1 - 0", "", "Aegean Spor"), header.map { s.text(it, f) })
        assertEquals(listOf("Detail", "Lineups", "Statistics", "Timeline", "H2H", "Forum", "Standings", "Betting tips", "Betting stats"),
            s.tabTitles(f))
        var shown = 0
        // observeForever delivers the current value at once, so the count starts at 1 before any
        // refresh.
        f.viewModel.match.observeForever { shown++ }
        // Advancing the main looper by five seconds lets the live match refresh, and reaching 2
        // proves one refreshed value arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppRunner.waitUntil { shown == 2 }
    }

    @Test
    fun j23_aTeamNameOpensItsTeamDetail() {
        val s = live()
        /** Waits for the team detail on top to show [name] and its results, so no late answer lands in the next test. */
        fun teamShown(name: String) {
            val team = s.topIs<TeamDetailFragment>()
            AppRunner.waitUntil { s.text(R.id.textViewHome, team) == name }
            // Waiting for the results list as well keeps its request from finishing after the test
            // ends.
            AppRunner.waitUntil { (team.view?.findViewById<RecyclerView>(R.id.teamDetailResultRecyclerview)?.adapter?.itemCount ?: 0) > 0 }
        }
        s.view<TextView>(R.id.textViewAway, s.detail()).performClick()
        teamShown("Aegean Spor")
        // After a head-to-head match of another pairing was opened over a finished match and closed,
        // the header still opens the teams of the match it shows.
        val finished = s.open("5013")
        val page = s.tab("H2H")
        s.tapRow(s.view(R.id.recyclerView, page), "Riverside United")
        // An identity check, since the tapped head-to-head row pushes a new detail fragment on top
        // of finished.
        AppRunner.waitUntil { s.top() !== finished }
        s.loaded()
        // Back must return exactly to finished. Its home name must then open that match's home
        // team, Northgate City, not a team of the closed pairing.
        s.activity.onBackPressed()
        AppRunner.waitUntil { s.top() === finished }
        s.view<TextView>(R.id.textViewHome, finished).performClick()
        teamShown("Northgate City")
    }

    @Test
    fun j24_theSummaryShowsOddsStatBarsEventsDetailsAndMissingPlayers() {
        // Row order is the odds row, then the tracker row, the stat bars, the half-time events at
        // indexes 3 to 6, the match details, and finally the missing-players section.
        val rows = live().let { it.rowsOf(it.tab("Detail")) }
        assertEquals("1 1.45 X 4.10 2 7.50", rows[0])
        assertEquals("Live match tracker Start", rows[1])
        assertTrue(rows[2], rows[2].startsWith("70 Attacks 48 39 Dangerous attacks 21 5 Shots on target 1") && "Ball possession 61 - 39" in rows[2])
        assertEquals(listOf("1st Half 1 - 0", "Hakan Ozturk Baris Kurt 23'", "41' Berk Ates", "2nd Half 1 - 0"), rows.subList(3, 7))
        // The date text depends on locale and time zone, so only its pattern is checked.
        assertTrue(rows.joinToString(), rows.any { Regex("Date: \\d{1,2} \\w+ \\d{4} \\d{2}:\\d{2}").matches(it) })
        assertTrue(rows.containsAll(listOf("Venue: Strait Arena", "Referee: Cem Aksoy")))
        // The away team's missing-players header is second to last, and its one player is the last
        // row.
        assertEquals("Aegean Spor - Sakat & Cezalı", rows[rows.size - 2])
        assertTrue(rows.last(), rows.last().startsWith("Nail Ucar Injured"))
    }

    @Test
    fun j25_tappingAnOddOpensTheBookmakersPage() {
        val s = live()
        val page = s.tab("Detail")
        // Called only to wait until the list has rows; its result is unused.
        s.rowsOf(page)
        // row finds the odds row by the home price. Its home button must start a view intent with
        // this exact address.
        s.row(s.view(R.id.recyclerView, page), "1.45").findViewById<View>(R.id.bet_home).performClick()
        val intent = shadowOf(s.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.bilyoner.com/mac-karti/futbol/30005/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=300051",
            intent.dataString)
    }

    @Test
    fun j26_theLiveVisualisationStartsAndStops() {
        val s = live()
        val page = s.tab("Detail")
        s.rowsOf(page)
        val list = s.view<RecyclerView>(R.id.recyclerView, page)
        // A lambda, because scrolling can rebind the row to another view, so each use looks the
        // row up again.
        val widget = { s.row(list, "Live match tracker") }
        widget().findViewById<View>(R.id.buttonStartStop).performClick()
        AppRunner.waitUntil { widget().findViewById<WebView>(R.id.webView).visibility == View.VISIBLE }
        assertEquals(listOf("Live match tracker", "Stop"), AppRunner.shownTexts(widget()))
        // The shadow keeps the last URL given to the web view, which must carry the tracker path
        // and this match's tracker id.
        assertTrue(shadowOf(widget().findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("/fv-lmt-v3/77005?language="))
        widget().findViewById<View>(R.id.buttonStartStop).performClick()
        AppRunner.waitUntil { widget().findViewById<WebView>(R.id.webView).visibility == View.GONE }
        assertEquals(listOf("Live match tracker", "Start"), AppRunner.shownTexts(widget()))
    }

    @Test
    fun j27_theLineupsPairBothTeamsPlayers() {
        val rows = live().let { it.rowsOf(it.tab("Lineups")) }
        // Each row pairs the home player, number first, with the away player, number last.
        assertEquals(listOf("Starting lineup Bosphorus FK Aegean Spor", "1 Emre Kaya Ugur Dag 1"), rows.take(2))
        assertEquals(listOf("Substitutes Bosphorus FK Aegean Spor", "17 Onur Tas Nail Ucar 15", "19 Tolga Er Ismail Kilic 20"), rows.takeLast(3))
    }

    @Test
    fun j28_theStatisticsListEachFigureOfBothTeams() {
        val rows = live().let { it.rowsOf(it.tab("Statistics")) }
        // Only possession carries percent signs; the other figures are plain counts.
        assertEquals(listOf("61% Ball possession 39%", "70 Attacks 48"), rows.take(2))
        assertTrue(rows.containsAll(listOf("5 Corner kicks 2", "1 Yellow cards 1", "0 Red cards 0")))
    }

    @Test
    fun j29_theTimelineTellsTheMatchInOrder() {
        val rows = live().let { it.rowsOf(it.tab("Timeline")) }
        assertEquals(listOf("0' The match is under way at Strait Arena.", "23' Goal! Hakan Ozturk scores for Bosphorus FK (1 - 0)."), rows.take(2))
        assertEquals("63' Substitution for Aegean Spor: Ismail Kilic replaces Taner Gok.", rows.last())
    }

    @Test
    fun j30_aHeadToHeadMatchOpensItsDetail() {
        val s = live()
        val page = s.tab("H2H")
        val rows = s.rowsOf(page)
        // The page begins with a count header and the pairing's matches, then the home team's
        // recent form.
        assertEquals("Last 1 matches", rows[0])
        assertTrue(rows[1], rows[1].endsWith("Bosphorus FK 1 - 2 HT 0 - 1 Aegean Spor"))
        assertEquals("Bosphorus FK: last 5 matches", rows[2])
        // The row is found by its score text. page.parentFragment is the live detail, so a
        // different top means the tapped match was pushed.
        s.tapRow(s.view(R.id.recyclerView, page), "1 - 2 HT 0 - 1")
        AppRunner.waitUntil { s.top() !== page.parentFragment }
        val f = s.loaded()
        // That older match is finished, so FT and its half-time score show.
        assertEquals(listOf("Bosphorus FK", "FT", "1 - 2", "HT 0 - 1", "Aegean Spor"), header.map { s.text(it, f) })
    }

    @Test
    fun j36_theStandingsTabShowsTheMatchsLeagueTable() {
        val s = live()
        val page = s.tab("Standings")
        // The standings use their own list id, not the default recyclerView.
        val rows = s.rowsOf(page, R.id.recyclerViewStandings)
        assertEquals("Super Lig", s.text(R.id.textViewLeague, page))
        // Both teams have 4 points from 2 matches. Aegean Spor is first with goals 3-1, difference
        // 2, and Bosphorus FK is second with 3-2, difference 1.
        assertEquals(listOf("1 Aegean Spor 2 3-1 2 4", "2 Bosphorus FK 2 3-2 1 4"), rows.take(2))
        assertEquals(7, rows.size) // four teams, two promotions and the rule
    }
}
