/*
 * Exercises the pro statistics screens and their view model. openStatistics taps a More row, then
 * waits until the selected-type label reads the expected first type and the list has items. The
 * first test does this for four rows, going back to More between them. The second picks another
 * type in the bottom sheet. The third calls the view model without the screen: an OkHttp
 * interceptor holds the first request until the observer has seen the second answer, so the answer
 * to the older request arrives last and must not be listed.
 */
package com.zendenor.futbolverileri.features.statistics

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.di.module.NetworkModule
import com.zendenor.futbolverileri.features.statistics.data.StatisticsRemoteDataSource
import com.zendenor.futbolverileri.features.statistics.data.StatisticsUseCase
import com.zendenor.futbolverileri.features.statistics.data.repository.StatisticsRepository
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProViewModel
import com.zendenor.futbolverileri.features.statistics.ui.bottomsheet.EventTypeBottomSheetDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J60: the four pro statistics screens and their event-type bottom sheet. */
@RunWith(RobolectricTestRunner::class)
class ProStatisticsJobsTest {

    /** Opens a statistics row of More and waits for the first event type's list. */
    private fun openStatistics(a: MainActivity, row: Int, firstType: String): StatisticsProFragment {
        tap(a, row)
        val screen = await<StatisticsProFragment>(a)
        // The label and the list are waited on in turn. The label alone does not show that the
        // list has been filled.
        waitUntil { view<TextView>(a, R.id.selectedEventType).text.toString() == firstType }
        waitUntil { view<RecyclerView>(a, R.id.statisticsRecyclerView).adapter!!.itemCount > 0 }
        return screen
    }

    @Test
    fun j60_eachProStatisticsScreenListsItsFirstEventType() {
        val a = MoreTab.open()
        listOf(
            R.id.proGoalStatistics to "Over 1.5 Goals",
            R.id.proCornerStatistics to "Over 8.5 Corners",
            R.id.proTotalCardStatistics to "Over 3.5 Cards",
            R.id.proYellowCardStatistics to "Over 2.5 Yellow Cards"
        ).forEach { (row, firstType) ->
            openStatistics(a, row, firstType)
            // The texts of every laid-out row are merged into one list, and at least one must
            // start with "%". The failure message is that whole list, so a failed run shows what
            // was listed.
            val texts = MoreTab.rows(view(a, R.id.statisticsRecyclerView)).flatMap { AppRunner.shownTexts(it) }
            assertTrue(texts.toString(), texts.any { it.startsWith("%") })
            // After going back, the wait makes the next pass tap its row on MoreFragment.
            // Otherwise the lookup would hit the statistics screen, because MoreTab finds views in
            // the top shown fragment.
            a.onBackPressed()
            await<MoreFragment>(a)
        }
    }

    @Test
    fun j60_theBottomSheetPicksAnotherEventType() {
        val a = MoreTab.open()
        val screen = openStatistics(a, R.id.proGoalStatistics, "Over 1.5 Goals")
        tap(a, R.id.selectDialogListview)
        // The sheet is found under the tag "tag" in the screen's child fragment manager. If no
        // such fragment is there, the cast fails the test.
        val sheet = screen.childFragmentManager.findFragmentByTag("tag") as EventTypeBottomSheetDialog
        val types = sheet.requireView().findViewById<RecyclerView>(R.id.seasons_name_recyclerview)
        // The sheet must list exactly two types before one is picked.
        waitUntil { types.adapter!!.itemCount == 2 }

        // Index 1 is the second type. The click goes to that row's textViewYear child, not to the
        // row itself.
        MoreTab.rows(types)[1].findViewById<TextView>(R.id.textViewYear).performClick()
        // The label is checked only once the sheet is no longer added.
        waitUntil { !sheet.isAdded }
        assertEquals("Over 2.5 Goals", view<TextView>(a, R.id.selectedEventType).text.toString())
    }

    /** A screen opened after another first asks for the earlier screen's type; that answer, come last, must not be listed. */
    @Test
    fun j60_onlyTheTypeSelectedLastFillsTheList() {
        AppRunner.startBackend()
        // The latch starts with a zero count, so await returns at once. This lets the two direct
        // getBetStats calls below pass the interceptor without waiting.
        var secondAnswered = CountDownLatch(0) // the first request waits until the second one's list is shown
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val first = chain.request().url().queryParameter("type") == "Over 1.5 Goals"
            // The wait is capped at 10 seconds. If the observer is never called, the first request
            // goes ahead after that instead of blocking the test forever.
            if (first) secondAnswered.await(10, TimeUnit.SECONDS)
            chain.proceed(chain.request())
        }.build()
        // The service is built through NetworkModule with the gated client, so the view model's
        // requests pass through the same interceptor.
        val service = NetworkModule().run { provideSantraService(provideRetrofit(RuntimeEnvironment.getApplication(), client, provideGson())) }
        val corners = runBlocking { service.getBetStats("Over 8.5 Corners").data }
        // The two types must return different data, or the final check could not tell which answer
        // was listed.
        assertNotEquals(runBlocking { service.getBetStats("Over 1.5 Goals").data }, corners)

        val viewModel = StatisticsProViewModel(StatisticsUseCase(StatisticsRepository(StatisticsRemoteDataSource(service))))
        val listed = mutableListOf<List<BetEventsResponse>>()
        // The latch is replaced just before the view model runs. From here on, a goals request
        // blocks until the observer has been called once.
        secondAnswered = CountDownLatch(1)
        // Each published list is recorded and counts the latch down. The first publication, meant
        // to be the corners list, releases the held goals request.
        viewModel.betEvent.observeForever { listed += it; secondAnswered.countDown() }
        viewModel.getBetStats("Over 1.5 Goals")
        viewModel.getBetStats("Over 8.5 Corners")
        // The wait ends when the client has no running calls, which means the released goals
        // request has finished too.
        waitUntil { client.dispatcher().runningCallsCount() == 0 }
        waitUntil { true }
        // Only the corners list may have been published. The goals answer came last and must not
        // appear.
        assertEquals(listOf(corners), listed)
    }
}
