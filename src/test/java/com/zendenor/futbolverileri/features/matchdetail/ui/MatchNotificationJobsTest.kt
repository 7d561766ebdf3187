/*
 * Runs the notification jobs a user starts from match and team screens: favouriting with the star,
 * the bell that shows with a favourite, and preferences that must read back as saved. Each test
 * works through MatchDetailScreen, whose preference map goes from label to checked in list order.
 * Adding a pair to that map replaces a single entry, so the comparison allows only the tapped
 * preference to change.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourite a match, its bell, and the match and team notification preferences, as a user runs them. */
@RunWith(RobolectricTestRunner::class)
class MatchNotificationJobsTest {

    @Test
    fun j21_theStarFavouritesAndUnfavouritesAndTheBellShowsTheNotifications() {
        val s = MatchDetailScreen()
        val f = s.open("5006")
        // A match that is not a favourite hides the bell; clicking the star shows it, together
        // with the selected bell.
        assertEquals(View.GONE, s.view<View>(R.id.buttonNotification, f).visibility)
        s.view<View>(R.id.buttonFavorite, f).performClick()
        AppRunner.waitUntil { s.view<View>(R.id.buttonNotification, f).visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_favorite, s.image(R.id.buttonFavorite, f))
        assertEquals(R.drawable.ic_bell_selected, s.image(R.id.buttonNotification, f))
        // Opened again, the match reads its notifications back from the backend.
        s.activity.onBackPressed()
        val again = s.open("5006")
        AppRunner.waitUntil { s.view<View>(R.id.buttonNotification, again).visibility == View.VISIBLE }
        assertEquals(R.drawable.ic_bell_selected, s.image(R.id.buttonNotification, again))
        // Unfavouriting hides the bell again and switches the star to ic_unfavorite.
        s.view<View>(R.id.buttonFavorite, again).performClick()
        AppRunner.waitUntil { s.view<View>(R.id.buttonNotification, again).visibility == View.GONE }
        assertEquals(R.drawable.ic_unfavorite, s.image(R.id.buttonFavorite, again))
    }

    @Test
    fun j22_theBellOpensTheMatchPreferencesLoadedFromTheBackend() {
        val prefs = MatchDetailScreen().favouriteAndOpenBell("5016")
        // A new favourite subscribes to everything but corners, yellow cards and VAR.
        assertEquals(listOf("Match reminder", "Lineups", "Kick-off", "Half-time result", "Full-time result", "Stoppage time", "Goal",
            "Penalty", "Red card"), prefs.filterValues { it }.keys.toList())
        // The maps keep list order after filtering, so both comparisons also check the order of
        // the labels.
        assertEquals(listOf("Corner", "Yellow card", "Video assistant referee (VAR)"), prefs.filterValues { !it }.keys.toList())
    }

    @Test
    fun j41_changedMatchPreferencesAreSavedAndReadBack() {
        val s = MatchDetailScreen()
        val before = s.favouriteAndOpenBell("5021")
        val save = s.view<TextView>(R.id.buttonSave)
        // Save stays disabled until a preference differs from what was loaded.
        assertFalse(save.isEnabled)
        s.tapPreference("Corner")
        assertTrue(save.isEnabled)
        save.performClick()
        // Reopening through the bell loads the preferences from the backend again, not from the
        // closed screen.
        s.view<View>(R.id.buttonNotification, s.detail()).performClick()
        s.topIs<MatchNotificationPreferencesFragment>()
        // The read-back must equal the earlier map with only Corner switched on.
        assertEquals(before + ("Corner" to true), s.preferences())
    }

    @Test
    fun j42_teamPreferencesFromTheTeamDetailAreSavedAndReadBack() {
        val s = MatchDetailScreen()
        s.view<TextView>(R.id.textViewHome, s.open("5016")).performClick()
        val team = s.topIs<TeamDetailFragment>()
        // Favouriting the team makes its bell area visible, which opens the same preferences
        // screen.
        s.view<ImageView>(R.id.buttonIsFavorite, team).performClick()
        val bell = s.view<View>(R.id.notificationBackground, team)
        AppRunner.waitUntil { bell.visibility == View.VISIBLE }
        bell.performClick()
        s.topIs<MatchNotificationPreferencesFragment>()
        val before = s.preferences()
        s.tapPreference("Goal")
        s.view<TextView>(R.id.buttonSave).performClick()
        // A successful save closes the preferences, returning exactly to the team screen, so the
        // same bell view can be clicked again.
        AppRunner.waitUntil { s.top() === team }
        bell.performClick()
        s.topIs<MatchNotificationPreferencesFragment>()
        // Goal must read back flipped from its earlier value, with every other preference
        // unchanged.
        assertEquals(before + ("Goal" to !before.getValue("Goal")), s.preferences())
    }
}
