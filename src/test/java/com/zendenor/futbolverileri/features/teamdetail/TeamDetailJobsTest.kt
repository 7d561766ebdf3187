/*
 * Tests a team's detail screen, started on MainActivity's navigator after a launch with a device
 * id. The screen is then read through its tabs, season dialog, favourite button and logo loads.
 * openTeam stores the activity that teamView and the other helpers use. tab, pickSeason and the
 * tests poll AppRunner.waitUntil until the wanted texts, rows or dialog appear. The picked season
 * sits in a LiveData on TeamDetailFragment, so start clears it before each test. The last two
 * tests call the match view state and the local favourites source directly.
 */
package com.zendenor.futbolverileri.features.teamdetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseActivity
import com.zendenor.futbolverileri.common.data.local.Favorites
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.teamdetail.data.local.FavoriteTeamLocalDataSource
import com.zendenor.futbolverileri.features.teamdetail.result.ui.TeamDetailListItem
import com.zendenor.futbolverileri.features.teamdetail.result.ui.TeamDetailMatchViewState
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J43–J47: a team's detail screen, opened from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TeamDetailJobsTest {

    /**
     * Set only by openTeam. Any helper that reads it before openTeam runs makes lateinit throw.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The chosen season is shared by every team screen of the process; each test starts with none.
        TeamDetailFragment.selectedSeasonLiveData.value = null
    }

    private fun openTeam(teamId: String, name: String): View {
        // A device always has an ANDROID_ID (the key of favourites).
        activity = AppRunner.launch("device-teams")
        (activity as BaseActivity).multipleStackNavigator!!.start(TeamDetailFragment.instance(teamId))
        // The wait needs both the team's name and all three tabs, so callers get the team screen
        // with its tabs already built.
        AppRunner.waitUntil {
            teamView()?.findViewById<TextView>(R.id.textViewHome)?.text == name &&
                teamView()?.findViewById<TabLayout>(R.id.tabLayoutTeamDetail)?.tabCount == 3
        }
        return teamView()!!
    }

    /**
     * Returns the root view of the last visible TeamDetailFragment. It is null while no such
     * fragment is visible, for example while another bottom tab is shown.
     */
    private fun teamView() = activity.supportFragmentManager.fragments
        .lastOrNull { it is TeamDetailFragment && it.isVisible }?.view

    /** Taps tab [index] and returns the shown texts of its list once [until] holds. */
    private fun tab(view: View, index: Int, listId: Int, until: (List<String>) -> Boolean): List<String> {
        // The list is looked up again on every wait pass. Until it exists, the texts are empty and
        // the condition sees an empty list.
        view.findViewById<TabLayout>(R.id.tabLayoutTeamDetail).getTabAt(index)!!.view.performClick()
        var texts = emptyList<String>()
        // texts lives outside the lambda so the texts seen on the passing check are the ones
        // returned.
        AppRunner.waitUntil { texts = view.findViewById<View?>(listId)?.let { AppRunner.shownTexts(it) }.orEmpty(); until(texts) }
        return texts
    }

    private fun pickSeason(view: View, position: Int): String {
        view.findViewById<TextView>(R.id.selectSeasonName).performClick()
        // The helper first waits for the dialog to show, then for the holder at the given position
        // to exist. Position 1 is the second season listed.
        AppRunner.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val years = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.seasons_name_recyclerview)
        AppRunner.waitUntil { years.findViewHolderForAdapterPosition(position) != null }
        val year = years.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.textViewYear)
        // The year text is captured before the click and returned, so callers can compare it with
        // the season label.
        return year.text.toString().also { year.performClick() }
    }

    /** The model of the image load (Glide's request kept on the view) of the image view [id]. */
    private fun loading(view: View, id: Int): String =
        Regex("model=([^,\\]]+)").find("${view.findViewById<ImageView>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)}")!!.groupValues[1]

    @Test
    fun teamDetailShowsNameCountryLogosAndThePickedSeason() {
        val view = openTeam("11", "Bosphorus FK")
        assertEquals("Turkey", view.findViewById<TextView>(R.id.textViewCountry).text)
        // The stand-in serves no images: the logo views are checked for the logos they load.
        assertTrue(loading(view, R.id.imageViewHomeLogo).endsWith("cdn/images/teams/11.png"))
        assertTrue(loading(view, R.id.imageViewCountryLogo).endsWith("cdn/images/categories/1.png"))
        val season = view.findViewById<TextView>(R.id.selectSeasonName)
        // The current season name is kept so the test can show that the picked season differs from
        // it.
        val current = season.text.toString()
        // The current season's results must include Riverside United before another season is
        // picked.
        tab(view, 0, R.id.teamDetailResultRecyclerview) { "Riverside United" in it }

        val older = pickSeason(view, 1)
        AppRunner.waitUntil { season.text == older }
        assertTrue(older != current)
        // Once the older season is shown, its results list Aegean Spor and no longer list
        // Riverside United.
        val rows = tab(view, 0, R.id.teamDetailResultRecyclerview) { "Aegean Spor" in it }
        assertFalse("Riverside United" in rows)
    }

    @Test
    fun starFavouritesTheTeamAndItShowsUnderFavourites() {
        val view = openTeam("12", "Anatolia SK")
        val bell = view.findViewById<View>(R.id.notificationBackground)
        // The bell is hidden while the team is not a favourite. The star tap must make it show.
        assertFalse(bell.isShown)
        view.findViewById<View>(R.id.buttonIsFavorite).performClick()
        AppRunner.waitUntil { bell.isShown }
        assertTrue(Favorites.isFavoriteTeam("12"))

        // Selects the Favourite bottom tab and its second tab, waits for the team list, and
        // returns the list's parent. Using the parent lets shownTexts also see a no-data text
        // placed next to the list.
        val favouriteTeams = {
            activity.findViewById<View>(R.id.navigation_favorite).performClick()
            AppRunner.waitUntil { activity.findViewById<TabLayout>(R.id.tabLayoutFavorite)?.getTabAt(1) != null }
            activity.findViewById<TabLayout>(R.id.tabLayoutFavorite).getTabAt(1)!!.view.performClick()
            AppRunner.waitUntil { activity.findViewById<View>(R.id.favoriteTeamsRecyclerview)?.isShown == true }
            activity.findViewById<View>(R.id.favoriteTeamsRecyclerview).parent as View
        }
        // favouriteTeams() runs on every wait pass, selecting the tabs again until the team
        // appears.
        AppRunner.waitUntil { "Anatolia SK" in AppRunner.shownTexts(favouriteTeams()) }

        activity.findViewById<View>(R.id.navigation_matches).performClick()
        // view still refers to the screen from openTeam. Waiting for teamView confirms that the
        // team screen is visible again before the star is tapped a second time.
        AppRunner.waitUntil { teamView() != null }
        view.findViewById<View>(R.id.buttonIsFavorite).performClick()
        AppRunner.waitUntil { !bell.isShown }
        assertFalse(Favorites.isFavoriteTeam("12"))
        val noData = activity.getString(R.string.screen_no_data)
        // After the team is removed, the favourites area must show only the no-data text.
        AppRunner.waitUntil { AppRunner.shownTexts(favouriteTeams()) == listOf(noData) }
    }

    @Test
    fun resultsTabShowsThePlayedMatchesWithTheTeamsOutcome() {
        val view = openTeam("11", "Bosphorus FK")
        // Waiting for Karadeniz FK makes sure the whole results list has been read.
        val rows = tab(view, 0, R.id.teamDetailResultRecyclerview) { "Karadeniz FK" in it }
        // 11 drew 2-2 with Riverside United (cup), won 2-1 at home to Anatolia SK.
        assertEquals(listOf("Champions Cup", "Super Lig"), rows.filter { it == "Champions Cup" || it == "Super Lig" })
        // The check takes the five texts starting at "2 - 2" and keeps only the score and any
        // one-letter text. That must leave exactly the score and "D".
        assertEquals(listOf("2 - 2", "D"), rows.subList(rows.indexOf("2 - 2"), rows.indexOf("2 - 2") + 5).filter { it == "2 - 2" || it.length == 1 && it[0].isLetter() })
        assertTrue("Anatolia SK" in rows && "W" in rows)
        // No "v" may appear among the results; the fixtures test below expects one on the fixtures
        // tab.
        assertFalse("v" in rows)
    }

    @Test
    fun fixturesTabShowsTheMatchesToCome() {
        val view = openTeam("11", "Bosphorus FK")
        // Tab 1 is fixtures; Turkish Cup marks the moment its list has loaded.
        val rows = tab(view, 1, R.id.teamDetailFixtureRecyclerview) { "Turkish Cup" in it }
        assertTrue("Karadeniz FK" in rows && "Anatolia SK" in rows && "v" in rows)
        assertFalse("Riverside United" in rows)
    }

    @Test
    fun standingsTabShowsTheTeamsTable() {
        val view = openTeam("11", "Bosphorus FK")
        // Tab 2 is standings; all four teams of the table must be listed.
        val rows = tab(view, 2, R.id.teamDetailStandingsRecyclerview) { "Super Lig" in it }
        assertTrue(listOf("Bosphorus FK", "Anatolia SK", "Aegean Spor", "Karadeniz FK").all { it in rows })
    }

    @Test
    fun aSeasonWithoutFixturesShowsNoData() {
        val view = openTeam("11", "Bosphorus FK")
        // Fixtures load for the current season first. The second season listed has none, so the
        // list's parent shows only the no-data text.
        tab(view, 1, R.id.teamDetailFixtureRecyclerview) { "Turkish Cup" in it }
        pickSeason(view, 1)
        val noData = activity.getString(R.string.screen_no_data)
        AppRunner.waitUntil { AppRunner.shownTexts(view.findViewById<View>(R.id.teamDetailFixtureRecyclerview).parent as View) == listOf(noData) }
    }

    @Test
    fun outcomeIsSeenFromTheShownTeamsSide() {
        val context = RuntimeEnvironment.getApplication()
        // Builds a match from JSON with Anatolia SK at home, Bosphorus FK away and the given
        // full-time score, then returns the view state's outcome letter. The shown team is set
        // through TeamDetailFragment.teamName before each call.
        fun outcome(home: Int, away: Int): String {
            val match = Gson().fromJson("""{"homeTeam":"Anatolia SK","awayTeam":"Bosphorus FK","hscoreFT":$home,"ascoreFT":$away}""", MatchRemote::class.java)
            return TeamDetailMatchViewState(TeamDetailListItem.MatchItem(match), 0).getWinner(context)
        }
        TeamDetailFragment.teamName.value = "Bosphorus FK"
        // With Bosphorus FK away as the shown team, 0-1 is W, 2-1 is L and 1-1 is D. For Anatolia
        // SK at home, the same first two scores give L then W.
        assertEquals(listOf("W", "L", "D"), listOf(outcome(0, 1), outcome(2, 1), outcome(1, 1)))
        TeamDetailFragment.teamName.value = "Anatolia SK"
        assertEquals(listOf("L", "W"), listOf(outcome(0, 1), outcome(2, 1)))
    }

    @Test
    fun localFavouriteTeamsKeepPreferencesAndMemoryInStep() {
        val local = FavoriteTeamLocalDataSource(RuntimeEnvironment.getApplication(), Gson())
        local.addFavoriteTeam("21")
        local.addFavoriteTeam("22")
        local.removeFavoriteTeam("21")
        // After two adds and one removal, only "22" remains in the stored list.
        assertEquals(listOf("22"), local.getFavoriteTeams())
        // The in-memory Favorites must agree with the stored list.
        assertTrue(Favorites.isFavoriteTeam("22") && !Favorites.isFavoriteTeam("21"))
        // Removes the last team, so neither id is left as a favourite when the test ends.
        local.removeFavoriteTeam("22")
    }
}
