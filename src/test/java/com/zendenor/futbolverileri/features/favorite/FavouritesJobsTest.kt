/*
 * Exercises the Favourites tab of MainActivity: favourite matches, teams and competitions are
 * added through the app, the backend or local storage and then opened from the tab. Each test
 * launches with its own device id, which keys the favourites, so the tests' entries stay apart.
 * favouritesPage taps the bottom navigation item, waits for FavoriteFragment's three tabs, selects
 * one and polls the ViewPager for a shown list holding the expected text. findShown walks only
 * visible views, so hidden pager pages are skipped. Rows are found by their shown texts, and the
 * detail fragment reached is awaited by type through shown.
 */
package com.zendenor.futbolverileri.features.favorite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.local.Favorites
import com.zendenor.futbolverileri.features.teamdetail.data.local.FavoriteTeamLocalDataSource
import com.google.gson.Gson
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J48–J50: the Favourites tab, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavouritesJobsTest {

    /**
     * Set by launch, which every test calls before touching it.
     */
    private lateinit var activity: MainActivity

    private fun launch(deviceId: String) {
        // A device always has an ANDROID_ID (the key of favourites).
        activity = AppRunner.launch(deviceId)
    }

    /**
     * The last visible fragment of type F in the activity's own manager, which is the top of the
     * stack; child fragments are not searched, and the result is null when none is visible.
     */
    private inline fun <reified F : Fragment> shown(): F? =
        activity.supportFragmentManager.fragments.lastOrNull { it is F && it.isVisible } as F?

    /** Opens the Favourites tab and its page [index]; returns that page's list once it shows [text]. */
    private fun favouritesPage(index: Int, listId: Int, text: String): ViewGroup {
        activity.findViewById<View>(R.id.navigation_favorite).performClick()
        // The tab's pages are built after the click, so the test waits until all three tabs exist
        // before selecting one.
        AppRunner.waitUntil { shown<FavoriteFragment>()?.view?.findViewById<TabLayout>(R.id.tabLayoutFavorite)?.tabCount == 3 }
        val page = shown<FavoriteFragment>()!!.view!!
        page.findViewById<TabLayout>(R.id.tabLayoutFavorite).getTabAt(index)!!.view.performClick()
        // The list is found anew on each poll, because the pager may not yet hold the page's view
        // when the tab is first tapped.
        var list: ViewGroup? = null
        AppRunner.waitUntil {
            list = findShown(page.findViewById(R.id.viewPagerFavorite), listId)
            list != null && shows(list!!, text)
        }
        return list!!
    }

    /**
     * Depth-first search that prunes any subtree not shown: a page hidden in the pager yields null
     * for all its views, so the first shown match wins.
     */
    private fun findShown(root: View, id: Int): ViewGroup? = when {
        !root.isShown -> null
        root.id == id && root is ViewGroup -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findShown(root.getChildAt(it), id) }
        else -> null
    }

    /**
     * Substring match, so a row whose text contains the team name alongside other words still
     * counts.
     */
    private fun shows(view: View, text: String) = AppRunner.shownTexts(view).any { text in it }

    /**
     * Only laid-out children are searched; first throws NoSuchElementException when none shows the
     * text.
     */
    private fun rowWith(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, text) }

    @Test
    fun favouriteMatchShowsUnderFavouritesAndOpensItsDetail() {
        launch("device-48")
        val matches = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)
        // Waits until a bound row shows the team before tapping its favourite control.
        AppRunner.waitUntil { matches.childCount > 0 && (0 until matches.childCount).any { "Aegean Spor" in AppRunner.shownTexts(matches.getChildAt(it)) } }
        val row = rowWith(matches, "Aegean Spor")
        (row.findViewById<View>(R.id.containerFavorite) ?: row.findViewById(R.id.imageViewFavorite)).performClick()

        val favourites = favouritesPage(0, R.id.recyclerViewMatches, "Aegean Spor")
        // The favourites list keeps the app banner hidden once its state arrives.
        val page = shown<FavoriteFragment>()!!.childFragmentManager.fragments.filterIsInstance<MatchesFragment>().first()
        // Waits for the banner state to arrive so the assertion checks the view after the view
        // model has decided, not before.
        AppRunner.waitUntil { page.viewModel.bannerAdLiveData.value != null }
        assertNull(findShown(page.requireView(), R.id.cardViewBannerAd))
        rowWith(favourites, "Aegean Spor").performClick()
        AppRunner.waitUntil { shown<MatchDetailFragment>() != null }
        AppRunner.waitUntil { "Aegean Spor" in AppRunner.shownTexts(shown<MatchDetailFragment>()!!.view!!) }
    }

    @Test
    fun favouriteTeamRowOpensTheTeam() {
        launch("device-49")
        // Adds team 22 for this device straight on the backend with a raw POST; the Favourites tab
        // then lists it when it loads.
        val add = URL("http://localhost:8080/api/v1/favorite/team/add").openConnection() as HttpURLConnection
        add.requestMethod = "POST"; add.doOutput = true
        add.outputStream.use { it.write("""{"uuid":"device-49","teamId":"22"}""".toByteArray()) }
        assertEquals(200, add.responseCode)

        val teams = favouritesPage(1, R.id.favoriteTeamsRecyclerview, "Northgate City")
        // The row's team view, not the row itself, opens TeamDetailFragment.
        rowWith(teams, "Northgate City").findViewById<View>(R.id.team).performClick()
        AppRunner.waitUntil { shown<TeamDetailFragment>()?.view?.findViewById<TextView>(R.id.textViewHome)?.text == "Northgate City" }
    }

    @Test
    fun favouriteCompetitionRowOpensTheLeague() {
        launch("device-50")
        activity.findViewById<View>(R.id.navigation_leagues).performClick()
        // A lambda, so the visible fragment and its list are looked up again on each call; it may
        // give null while the tab loads.
        val leagues = { activity.supportFragmentManager.fragments.last { it.isVisible }.view!!.findViewById<RecyclerView>(R.id.recyclerViewLeagues) }
        AppRunner.waitUntil { leagues() != null && shows(leagues(), "Premier League") }
        rowWith(leagues(), "Premier League").performClick()
        AppRunner.waitUntil { shown<LeagueDetailFragment>() != null }
        shown<LeagueDetailFragment>()!!.view!!.findViewById<View>(R.id.buttonIsFavorite).performClick()
        // Saving the star completes asynchronously, so the local favourites store is polled.
        AppRunner.waitUntil { Favorites.isFavoriteLeague("201") }

        val competitions = favouritesPage(2, R.id.recyclerViewLeagues, "Premier League")
        rowWith(competitions, "Premier League").performClick()
        AppRunner.waitUntil { shown<LeagueDetailFragment>() != null }
        assertTrue(shows(shown<LeagueDetailFragment>()!!.view!!, "Premier League"))
    }

    @Test
    fun aFavouriteTeamsMatchesShowUnderFavouriteMatches() {
        AppRunner.startBackend()
        // The team is saved locally after the backend starts and before launch, so the app reads
        // it at start.
        FavoriteTeamLocalDataSource(RuntimeEnvironment.getApplication(), Gson()).addFavoriteTeam("13")
        launch("device-48b")
        val favourites = favouritesPage(0, R.id.recyclerViewMatches, "Aegean Spor")
        // The favourites list keeps the app banner hidden once its state arrives.
        val page = shown<FavoriteFragment>()!!.childFragmentManager.fragments.filterIsInstance<MatchesFragment>().first()
        AppRunner.waitUntil { page.viewModel.bannerAdLiveData.value != null }
        assertNull(findShown(page.requireView(), R.id.cardViewBannerAd))
        // A match of the favourite team lists its opponent too.
        assertTrue(shows(favourites, "Bosphorus FK"))
        // Removes team 13 again so it does not stay a favourite afterwards.
        Favorites.removeTeamFromFavorite("13")
    }

    @Test
    fun noFavouriteCompetitionsShowNoData() {
        launch("device-50b")
        // With no favourite competitions page 2 shows the view emptyIncluded carrying the no-data
        // string.
        favouritesPage(2, R.id.emptyIncluded, activity.getString(R.string.screen_no_data))
    }
}
