/*
 * Drives the Matches tab of MainActivity against a backend that AppRunner starts locally, checking
 * rows, filters, day changes, display options, the banner, favourites and error handling. Each
 * test calls launch, which starts the backend and waits for the first rows. The helpers read only
 * the list's attached children, which is why the tall screen qualifier is set. rows joins each
 * row's shown texts so a check can match part of it, while row looks a holder up by one whole
 * shown text. Some tests edit the backend's matches, read its notifications over HTTP, or put a
 * socket that closes every connection on its port.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.local.FavoriteLocalDataSource
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.features.leaguedetail.ui.LeagueDetailFragment
import com.zendenor.futbolverileri.features.leaguefilter.ui.LeagueFilterFragment
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matches.ui.edit.EditMatchFilterSortOptionsFragment
import com.zendenor.futbolverileri.stub.backend.BackendStandIn
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Matches tab (J6–J14) driven from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // tall enough to lay out every row of a day
class MatchesTabTest {

    /**
     * Assigned by each test's launch, or built directly in the error test.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so the list is looked up in whichever activity is current.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerViewMatches)

    /** Starts the backend stand-in, waiting while another test run on this machine holds its port. */
    private fun startBackend() = AppRunner.waitUntil(600_000) { runCatching { AppRunner.startBackend() }.isSuccess }

    private fun launch() {
        startBackend()
        activity = AppRunner.launch()
        // Tests start only once at least one row is attached.
        AppRunner.waitUntil { rows().isNotEmpty() }
    }

    /**
     * Only attached children count, so rows outside the laid-out area are left out.
     */
    private fun holders() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }

    /** Each shown row as the texts it shows, joined by spaces. */
    private fun rows() = holders().map { AppRunner.shownTexts(it.itemView).joinToString(" ") }

    /**
     * Matches a whole shown text, since in on a list checks for an equal element; throws if no row
     * has it.
     */
    private fun row(text: String) = holders().first { text in AppRunner.shownTexts(it.itemView) }

    private fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * The last visible fragment of the activity's manager is taken as the screen on top.
     */
    private fun shownFragment(): Fragment? = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /**
     * False both when the view is missing from the current layout and when it is hidden.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    /**
     * Today's date moved by offset days: day(1) is tomorrow, day(0) today.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }

    @Test
    fun daysMatchesAreGroupedByLeagueInTwoLineRowsAndRefreshedWhileShown() {
        launch()
        // Today: Super Lig header, its two matches, Premier League header, then its matches.
        val today = rows()
        assertEquals("Super Lig", today[0])
        assertTrue(today[1], today[1].startsWith("67' ") && "Bosphorus FK 1 Aegean Spor 0" in today[1])
        assertTrue(today[2], "Anatolia SK" in today[2] && "Karadeniz FK" in today[2])
        assertEquals("Premier League", today[3])
        assertTrue(today.drop(4).all { "Northgate City" in it || "Eastport Athletic" in it })
        assertTrue(holders()[1] is MatchListTwoLinesMatchViewHolder)

        // The backend's live match moves on a minute: the next poll, 5 s later, shows it.
        AppRunner.withEditedMatches({ it.replace("\"min\": 67", "\"min\": 68") }) {
            // Advances the main looper clock by 5 s so the poll fires while the edited matches are
            // served.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            AppRunner.waitUntil { rows()[1].startsWith("68' ") }
        }
    }

    @Test
    fun arrowsAndCalendarChangeTheDay() {
        launch()
        tap(R.id.imageViewNextDay)
        AppRunner.waitUntil { rows().any { "Bosphorus FK" in it && "Karadeniz FK" in it } }
        // Rows without a colon are taken as league headers; tomorrow has two.
        assertEquals(listOf("Premier League", "Turkish Cup"), rows().filter { !it.contains(':') })
        // Tomorrow's day of month must appear among the shown texts.
        assertTrue(AppRunner.shownTexts(activity).contains(day(1).get(Calendar.DAY_OF_MONTH).toString()))

        tap(R.id.imageViewPrevDay)
        // Today again (as a user sees before tapping once more): its answer lands before the next day's is asked for.
        AppRunner.waitUntil { rows().containsAll(listOf("Super Lig", "Premier League")) }
        tap(R.id.imageViewPrevDay)
        AppRunner.waitUntil { rows().any { "Anatolia SK" in it && "Aegean Spor" in it && "FT" in it } }
        // Yesterday has one league with a single finished match: header plus match, two rows.
        assertEquals(2, rows().size)

        tap(R.id.imageViewCalendar)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val target = day(3)
        // Three days ahead; OK loads that day, whose one header and two matches make three rows.
        picker.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.waitUntil { rows().size == 3 && rows().any { "Anatolia SK" in it && "Bosphorus FK" in it } }
    }

    @Test
    fun liveIddaaAndLiveIddaaFiltersNarrowTheList() {
        launch()
        activity.findViewById<View>(R.id.switchLive).performClick()
        // Live only: six rows drop to four, losing the finished row and the Anatolia SK match.
        AppRunner.waitUntil { rows().size == 4 }
        assertTrue(rows().none { "Anatolia SK" in it || "FT" in it })
        activity.findViewById<View>(R.id.switchLive).performClick()
        AppRunner.waitUntil { rows().size == 6 }

        tap(R.id.imageViewBetFilter) // iddaa: matches with odds only
        // The iddaa filter leaves the Super Lig header and its two matches.
        AppRunner.waitUntil { rows().size == 3 }
        assertEquals("Super Lig", rows()[0])

        tap(R.id.textViewLiveBetFilter) // live iddaa: live odds only
        // Live iddaa leaves one header and the live Bosphorus FK match.
        AppRunner.waitUntil { rows().size == 2 }
        assertTrue(rows()[1], "Bosphorus FK" in rows()[1])

        tap(R.id.imageViewBetFilter) // iddaa off takes live iddaa off too
        AppRunner.waitUntil { rows().size == 6 }
    }

    @Test
    fun leagueFilterListsOnlyTheChosenLeaguesAfterSave() {
        launch()
        // Two leagues are counted before filtering.
        assertTrue(AppRunner.shownTexts(activity).contains("Leagues (2)"))
        tap(R.id.textViewSelectLeague)
        AppRunner.waitUntil { shownFragment() is LeagueFilterFragment }
        assertFalse(shown(R.id.bottomNavigation))
        val leagues = activity.findViewById<RecyclerView>(R.id.recyclerViewLeagueFilterItems)
        // The filter screen lists three leagues.
        AppRunner.waitUntil { leagues.childCount == 3 }
        (0 until leagues.childCount).map { leagues.getChildAt(it) }
            .first { "Premier League" in AppRunner.shownTexts(it) }.performClick()
        AppRunner.waitUntil { true }
        tap(R.id.buttonSave)
        // After saving, only Premier League remains: its header and two matches, three rows.
        AppRunner.waitUntil { shownFragment() is MatchesFragment && rows().size == 3 }
        assertEquals("Premier League", rows()[0])
        assertTrue(shown(R.id.bottomNavigation))
    }

    @Test
    fun displayAndSortOptionsAreSavedAndTheListFollowsThem() {
        launch()
        tap(R.id.imageViewDisplayPreferences)
        AppRunner.waitUntil { shownFragment() is EditMatchFilterSortOptionsFragment }
        tap(R.id.radioButtonDate)
        tap(R.id.radioButtonSingleLine)
        tap(R.id.checkboxBet)
        tap(R.id.buttonSave)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day(0).time)
        // Sorting by date makes the first row today's date as yyyy-MM-dd instead of a league name.
        AppRunner.waitUntil { shownFragment() is MatchesFragment && rows().firstOrNull() == date }
        // One date header and four matches.
        assertEquals(5, rows().size)
        // Every match row after the header uses the single-line holder.
        assertTrue(holders().drop(1).all { it is MatchListSingleLineMatchViewHolder })
        // By time of day: the finished match first, the one not started last.
        assertTrue(rows()[1], "Northgate City" in rows()[1])
        assertTrue(rows()[4], "Anatolia SK" in rows()[4])
        // Iddaa hidden: no iddaa filters and no iddaa marks.
        assertFalse(shown(R.id.imageViewBetFilter) || shown(R.id.textViewLiveBetFilter))
        assertTrue(holders().none { it.itemView.findViewById<View>(R.id.imageViewIddaa)?.isShown == true })

        tap(R.id.imageViewDisplayPreferences)
        AppRunner.waitUntil { shownFragment() is EditMatchFilterSortOptionsFragment }
        val edit = shownFragment()!!.requireView()
        // Reopening the options shows the three saved choices.
        assertTrue(edit.findViewById<RadioButton>(R.id.radioButtonDate).isChecked)
        assertTrue(edit.findViewById<RadioButton>(R.id.radioButtonSingleLine).isChecked)
        assertFalse(edit.findViewById<CheckBox>(R.id.checkboxBet).isChecked)
    }

    @Test
    fun appBannerShowsOpensItsLinkAndClosesBackToTheAdSlot() {
        launch()
        AppRunner.waitUntil { shown(R.id.cardViewBannerAd) }
        // While the app banner shows, the ad container stays hidden; closing the banner swaps the
        // two.
        assertFalse(shown(R.id.adBannerContainer))
        tap(R.id.cardViewBannerAd)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/promo", intent.dataString)

        tap(R.id.buttonCloseBannerAd)
        AppRunner.waitUntil { !shown(R.id.cardViewBannerAd) }
        assertTrue(shown(R.id.adBannerContainer))
    }

    /**
     * Reads the backend's stored notification settings for matchId and this device's player id and
     * returns the data object; it has an app key while the match is a favourite.
     */
    private fun storedNotification(matchId: String): JsonObject {
        val url = "http://localhost:8080/api/v1/notification/match?matchId=$matchId&playerId=${OneSignalLocalDataSource.getPlayerId()}"
        return JsonParser.parseString(URL(url).readText()).asJsonObject.getAsJsonObject("data")
    }

    private fun star(row: RecyclerView.ViewHolder) = row.itemView.findViewById<ImageView>(R.id.imageViewFavorite)

    @Test
    fun starFavouritesAMatchAndRegistersItsNotifications() {
        launch()
        val before = rows().size
        row("Bosphorus FK").itemView.findViewById<View>(R.id.containerFavorite).performClick()
        // Favouriting adds a My favourites header and a copy of the match, two more rows, and
        // registers the notification on the backend.
        AppRunner.waitUntil { rows().size == before + 2 && storedNotification("5005").has("app") }
        assertEquals("My favourites", rows()[0])
        // The copy at holder 1 shows the favourite star.
        assertEquals(R.drawable.ic_favorite, shadowOf(star(holders()[1]).drawable).createdFromResId)
        assertEquals(listOf("5005"), FavoriteLocalDataSource(activity, Gson()).getFavoriteMatches())

        // Holder 1 is the copy in the favourites section; unstarring it removes both added rows
        // and the backend notification.
        holders()[1].itemView.findViewById<View>(R.id.containerFavorite).performClick()
        AppRunner.waitUntil { rows().size == before && !storedNotification("5005").has("app") }
        assertTrue(FavoriteLocalDataSource(activity, Gson()).getFavoriteMatches().isEmpty())
        assertEquals(R.drawable.ic_unfavorite, shadowOf(star(row("Bosphorus FK")).drawable).createdFromResId)
    }

    @Test
    fun leagueHeaderOpensThatLeaguesDetail() {
        launch()
        row("Premier League").itemView.performClick()
        AppRunner.waitUntil { shownFragment() is LeagueDetailFragment }
        AppRunner.waitUntil { AppRunner.shownTexts(shownFragment()!!.requireView()).contains("Premier League") }
        // League detail keeps the bottom navigation shown, unlike match detail below.
        assertTrue(shown(R.id.bottomNavigation))
    }

    @Test
    fun matchRowOpensItsDetailWithTheBottomNavigationHidden() {
        launch()
        row("Eastport Athletic").itemView.performClick()
        AppRunner.waitUntil { shownFragment() is MatchDetailFragment }
        AppRunner.waitUntil { AppRunner.shownTexts(shownFragment()!!.requireView()).contains("Riverside United") }
        assertFalse(shown(R.id.bottomNavigation))
    }

    @Test
    fun aDayWithoutMatchesShowsNoData() {
        launch()
        tap(R.id.imageViewCalendar)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Ten days ahead has no matches.
        val empty = day(10)
        picker.updateDate(empty.get(Calendar.YEAR), empty.get(Calendar.MONTH), empty.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The day's two fetches answer one after the other; the empty state holds once both have.
        AppRunner.waitUntil { rows().isEmpty() && shown(R.id.emptyIncluded) && !shown(R.id.loadingIncluded) }
    }

    @Test
    fun aFetchAnsweredAfterTheTabStoppedDoesNotRestartPolling() {
        launch()
        Thread.sleep(1000) // the start's live stats answer too
        // Delivers on the main thread the answers that arrived during the sleep, before the stop
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        AppRunner.assertRefreshesStopWithTheScreen(inFlight = 1)
    }

    @Test
    fun aBackendErrorShowsTheEmptyStateNotTheLoadingOne() {
        // The backend's port answers every connection by closing it.
        startBackend()
        // Stopping the backend frees its port so the closing socket can bind it.
        BackendStandIn.stop()
        // Bound on the loopback address with a backlog of 50.
        val broken = ServerSocket(8080, 50, InetAddress.getLoopbackAddress())
        // accept throws once the socket is closed in finally, and runCatching ends the loop
        // quietly.
        thread(isDaemon = true) { runCatching { while (true) broken.accept().close() } }
        try {
            // Built directly, not with this class's launch, which would start the backend again
            // and wait for rows.
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            AppRunner.waitUntil { shown(R.id.emptyIncluded) }
            assertFalse(shown(R.id.loadingIncluded))
            assertTrue(rows().isEmpty())
        } finally {
            broken.close()
            // Brings the working backend back for the tests that follow.
            startBackend()
        }
    }
}
