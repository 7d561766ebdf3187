/*
 * Launches MainActivity under Robolectric against the backend on port 8080, as a device with an
 * ANDROID_ID. It waits for the matches list to fill and prints the shown texts. It then taps each
 * bottom tab in turn and waits until that tab's root fragment is the last visible one.
 */
package com.zendenor.futbolverileri

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity as a user launches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun startShowsTheDaysMatchesAndEachTabOpensItsRootScreen() {
        // A device has an ANDROID_ID (the favourites are kept under it).
        val activity = AppRunner.launch("test-device")
        val matches = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)
        // The adapter fills only after network answers arrive on other threads. waitUntil keeps
        // idling the main looper until at least one item exists, and fails after ten seconds.
        AppRunner.waitUntil { (matches?.adapter?.itemCount ?: 0) > 0 }
        val texts = AppRunner.shownTexts(activity)
        println("First screen:\n" + texts.joinToString("\n"))
        assertTrue(texts.isNotEmpty())

        // Takes the last visible fragment in the manager's list as the shown screen.
        fun shownScreen(): Class<out Fragment>? =
            activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.javaClass
        listOf(
            R.id.navigation_leagues to LeaguesFragment::class.java,
            R.id.navigation_favorite to FavoriteFragment::class.java,
            R.id.navigation_more to MoreFragment::class.java,
            R.id.navigation_matches to MatchesFragment::class.java
        ).forEach { (tab, screen) ->
            activity.findViewById<View>(tab).performClick()
            AppRunner.waitUntil { shownScreen() == screen }
            assertEquals(screen, shownScreen())
        }
    }
}
