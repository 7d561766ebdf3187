/*
 * Checks the conditions and failure paths of the match detail. These cover a match not yet
 * started, a finished match, odds that change on a live match, refreshes after the screen stops,
 * kick-off times across time zones, hiding betting content by country, an unknown match and
 * refused preferences. Positive checks wait with AppRunner.waitUntil. Negative checks go through
 * never, which gives a late answer time to arrive before asserting it did not. Tests that change
 * process-wide settings restore them in finally blocks, so later tests see the earlier values.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.os.Looper
import android.view.View
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules and error paths the match detail jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailRulesTest {

    /** Lets [wrong] come true if it would (a late answer), then checks it did not. */
    private fun never(wrong: () -> Boolean) {
        // waitUntil is relied on to throw when the condition stays false past the 1500 limit. A
        // failed runCatching is therefore the pass, and a success means the wrong state appeared.
        assertFalse(runCatching { AppRunner.waitUntil(1500, wrong) }.isSuccess)
    }

    @Test
    fun aMatchNotStartedHasNoScoreNoPlayTabsAndNoPlayInItsSummary() {
        val s = MatchDetailScreen()
        val f = s.open("5006")
        // A match not yet started shows "v" instead of a score; trim drops any spacing around it.
        assertEquals("v", s.text(R.id.textViewScore, f).trim())
        // Lineups, Statistics and Timeline are absent before kick-off.
        assertEquals(listOf("Detail", "H2H", "Forum", "Standings", "Betting tips", "Betting stats"), s.tabTitles(f))
        val rows = s.rowsOf(s.tab("Detail"))
        assertEquals("1 1.95 X 3.30 2 3.90", rows[0])
        assertFalse(rows.joinToString("\n"), rows.any { "Attacks" in it || "1st Half" in it || "Live match tracker" in it })
        // Each row is cut before " Played" so only the name and reason are compared. The last four
        // rows are two team headers, each followed by one player.
        assertTrue(rows.joinToString("\n"), rows.takeLast(4).map { it.substringBefore(" Played").trim() } ==
            listOf("Anatolia SK - Sakat & Cezalı", "Efe Karaca Injured", "Karadeniz FK - Sakat & Cezalı", "Bora Yel Suspended"))
    }

    @Test
    fun anEndedMatchShowsItsHalfTimeScoreAndIsNoLongerRefreshed() {
        val s = MatchDetailScreen()
        val f = s.open("5001")
        assertEquals(listOf("FT", "2 - 1", "HT 1 - 0"),
            listOf(R.id.textViewMatchStatus, R.id.textViewScore, R.id.textViewHalfTimeScore).map { s.text(it, f) })
        var shown = 0
        f.viewModel.match.observeForever { shown++ }
        // Six seconds passes the five that refresh a live match in j20, so an ended match that
        // still refreshed would have counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        never { shown > 1 }
    }

    @Test
    fun aLiveMatchsSummaryFollowsItsOddsWhileShown() {
        val s = MatchDetailScreen()
        s.open("5005")
        val page = s.tab("Detail")
        AppRunner.waitUntil { s.rowsOf(page).firstOrNull() == "1 1.45 X 4.10 2 7.50" }
        // While the block runs, the backend's match data serves the home price 1.50 instead of
        // 1.45. The five-second idle lets the summary's refresh pick it up.
        AppRunner.withEditedMatches({ it.replace("\"ms1\": \"1.45\"", "\"ms1\": \"1.50\"") }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            AppRunner.waitUntil { s.rowsOf(page).firstOrNull() == "1 1.50 X 4.10 2 7.50" }
        }
    }

    @Test
    fun refreshesAnsweredAfterTheScreenStoppedDoNotStartItAgain() {
        val s = MatchDetailScreen()
        s.open("5005")
        s.tab("Detail")
        // The match request and the summary request are both still pending when the screen stops.
        // Their answers must not restart the refreshing.
        AppRunner.assertRefreshesStopWithTheScreen(inFlight = 2) // the match's and the summary's
    }

    @Test
    fun theKickOffShowsInTheDevicesZoneUnderDaylightSaving() {
        val before = TimeZone.getDefault()
        // Three days ahead, at 86,400,000 ms per day. The zone chosen is whichever of London and
        // Sydney is in daylight saving then; first throws if neither is.
        val kickOffDay = Date(System.currentTimeMillis() + 3 * 86_400_000L)
        TimeZone.setDefault(listOf("Europe/London", "Australia/Sydney").map(TimeZone::getTimeZone).first { it.inDaylightTime(kickOffDay) })
        try {
            val s = MatchDetailScreen()
            s.open("5007")
            val page = s.tab("Detail")
            AppRunner.waitUntil { s.rowsOf(page).any { it.startsWith("Date: ") } }
            val date = s.rowsOf(page).first { it.startsWith("Date: ") }
            // The fixture's kick-off must render as 19:00 in the chosen daylight-saving zone.
            assertTrue(date, date.endsWith(" 19:00"))
        } finally {
            TimeZone.setDefault(before)
        }
    }

    @Test
    fun outsideTurkeyNeitherOddsNorBettingTipsShow() {
        val s = MatchDetailScreen()
        // Waiting until a country is set means a real value is saved and restored.
        AppRunner.waitUntil { LocaleHelper.getCountry() != null }
        val country = LocaleHelper.getCountry()
        // With England the summary starts with the tracker row instead of odds, and the Betting
        // tips tab is absent.
        LocaleHelper.setCountry("England")
        try {
            val f = s.open("5005")
            assertFalse("Betting tips" in s.tabTitles(f))
            assertEquals("Live match tracker Start", s.rowsOf(s.tab("Detail"))[0])
        } finally {
            LocaleHelper.setCountry(country)
        }
    }

    @Test
    fun aMatchTheBackendDoesNotKnowShowsTheEmptyStateAndAFavouriteItRefusesShowsAPassiveBell() {
        val s = MatchDetailScreen()
        // 9999 is unknown to the backend. It is started directly rather than through open, because
        // loaded would wait for a header that never fills.
        s.activity.multipleStackNavigator?.start(MatchDetailFragment.newInstance(MatchDetailFragmentArgument("9999")))
        val f = s.detail()
        AppRunner.waitUntil { s.view<View>(R.id.emptyIncluded, f).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), s.tabTitles(f))
        s.view<View>(R.id.buttonFavorite, f).performClick()
        AppRunner.waitUntil { s.view<View>(R.id.buttonNotification, f).visibility == View.VISIBLE }
        // The favourite click still shows the bell, but with the plain ic_bell because the backend
        // refuses the notifications.
        assertEquals(R.drawable.ic_bell, s.image(R.id.buttonNotification, f))
    }

    @Test
    fun eachOddOpensTheBookmakerOnItsOwnOption() {
        val s = MatchDetailScreen()
        s.open("5005")
        val page = s.tab("Detail")
        s.rowsOf(page)
        val bets = s.row(s.view(R.id.recyclerView, page), "1.45")
        val opened = listOf(R.id.bet_draw, R.id.bet_away).map {
            bets.findViewById<View>(it).performClick()
            // Each click leaves its own intent. The draw and away buttons must give their own
            // addEvent values, different from the home value in j25.
            shadowOf(s.activity).nextStartedActivity.dataString!!.substringAfter("addEvent=")
        }
        assertEquals(listOf("300050", "300052"), opened)
    }

    @Test
    fun aFavouriteWithEveryNotificationOffHasAPassiveBell() {
        val s = MatchDetailScreen()
        // Taps every preference that starts checked to turn it off, then saves.
        s.favouriteAndOpenBell("5007").filterValues { it }.keys.forEach { s.tapPreference(it) }
        s.view<View>(R.id.buttonSave).performClick()
        s.detail()
        s.activity.onBackPressed()
        // Reopened, the match is still a favourite, so the bell shows, but with no notification on
        // it is the plain bell.
        val f = s.open("5007")
        AppRunner.waitUntil { s.view<View>(R.id.buttonNotification, f).visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_bell, s.image(R.id.buttonNotification, f))
    }

    @Test
    fun preferencesLoadedAgainWhenTheirViewIsMadeAgainLeaveNothingToSave() {
        val s = MatchDetailScreen()
        s.favouriteAndOpenBell("5007")
        s.tapPreference("Goal")
        assertTrue(s.view<View>(R.id.buttonSave).isEnabled)
        val f = s.topIs<MatchNotificationPreferencesFragment>()
        // Detach and attach rebuild the fragment's view without creating a new fragment. The
        // preferences then load again, the earlier tap is lost, and save is disabled again.
        f.parentFragmentManager.beginTransaction().detach(f).commitNow()
        f.parentFragmentManager.beginTransaction().attach(f).commitNow()
        s.preferences()
        AppRunner.waitUntil { !s.view<View>(R.id.buttonSave, f).isEnabled }
    }

    @Test
    fun preferencesTheBackendRefusesShowAllOffAndARefusedSaveKeepsTheScreenOpen() {
        val s = MatchDetailScreen()
        // Opened directly for the unknown match 9999, so the backend refuses both the load and the
        // save.
        s.activity.multipleStackNavigator?.start(MatchNotificationPreferencesFragment.newInstance("9999", "OPENED_FOR_MATCH", ""))
        s.topIs<MatchNotificationPreferencesFragment>()
        assertEquals(emptyMap<String, Boolean>(), s.preferences().filterValues { it })
        s.tapPreference("Goal")
        s.view<View>(R.id.buttonSave).performClick()
        // A refused save must leave the preferences on top, with save still enabled.
        never { s.top() !is MatchNotificationPreferencesFragment }
        assertTrue(s.view<View>(R.id.buttonSave).isEnabled)
    }
}
