/*
 * Runs the main activity's start-up jobs under Robolectric: SDK setup at launch, switching the
 * bottom tabs, routing notification opens back into MainActivity, the pro-subscription suggestion
 * and the premium sync. The notification tests call the app's OneSignal handler directly with a
 * result built by opened. They then replay the activity intent it started, so the path from
 * payload to screen is checked with no real push. The suggestion rule is also checked on its own,
 * against fixed day offsets.
 */
package com.zendenor.futbolverileri.features.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.revenuecat.purchases.Purchases
import com.zendenor.futbolverileri.App
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.AppRunner.waitUntil
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.premium.data.local.PremiumLocalDataSource
import com.zendenor.futbolverileri.features.premium.data.local.PremiumSubscriptionSuggestionDataSource
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J1–J5: the start, the bottom tabs, a push notification, the pro suggestion and the premium sync. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {

    /**
     * A getter rather than a stored value, so each test reads the application Robolectric created
     * for it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Wraps an optional JSON data string and an optional URL in an open result. Null data gives no
     * JSON object, so a notification can carry only a link, as the browser test needs.
     */
    private fun opened(data: String?, url: String?) = OSNotificationOpenResult(
        OSNotification(OSNotificationPayload(data?.let(::JSONObject), url))
    )

    @Test
    fun j1_theAppStartsWithItsSdkCalls() {
        val a = AppRunner.launch()
        assertNotNull(app.firebaseRemoteConfig)
        assertNotNull(app.oneSignalNotificationHandler)
        assertNotNull(Purchases.sharedInstance)
        // The player id comes from local storage, so an empty value would mean no id had been
        // stored by the time launch returned.
        assertTrue(OneSignalLocalDataSource.getPlayerId().isNotEmpty())
        // Waiting for the matches screen confirms that the start lands on the matches tab.
        await<MatchesFragment>(a)
    }

    @Test
    fun j2_theBottomTabsSwitchBetweenTheirScreens() {
        // A device has an id (the favourites screen reads it).
        val a = AppRunner.launch("device-1")
        // Matches comes last, so each click moves to a screen other than the one before it and the
        // loop ends on the start tab.
        val tabs = listOf(
            R.id.navigation_leagues to LeaguesFragment::class.java,
            R.id.navigation_favorite to FavoriteFragment::class.java,
            R.id.navigation_more to MoreFragment::class.java,
            R.id.navigation_matches to MatchesFragment::class.java
        )
        tabs.forEach { (id, screen) ->
            a.findViewById<View>(id).performClick()
            // MoreTab.shown gives the screen on top. isInstance is false for null, so the wait
            // also covers the moment before the new tab is attached.
            waitUntil { screen.isInstance(MoreTab.shown(a)) }
        }
    }

    @Test
    fun j3_anOpenedNotificationOpensItsMatch() {
        // The detail opened below fetches match 5001, so the backend must run before the
        // notification is handled.
        AppRunner.startBackend()
        // The handler shows no screen itself. It starts MainActivity with an intent, which is read
        // back as the next started activity.
        app.oneSignalNotificationHandler.notificationOpened(opened("""{"matchId":"5001","Screen":"match"}""", null))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // Building the activity from that intent is what makes MainActivity open the match detail.
        // The home team's name confirms that the right match loaded.
        val a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await<MatchDetailFragment>(a)
        waitUntil { view<TextView>(a, R.id.textViewHome).text.toString() == "Bosphorus FK" }
    }

    @Test
    fun aNotificationWithOnlyALinkOpensTheBrowser() {
        // With null data only the URL is set. The MainActivity intent is replayed, and that
        // activity must in turn start a view intent carrying the same URL.
        app.oneSignalNotificationHandler.notificationOpened(opened(null, "https://example.com/news"))
        val a = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val browser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/news", browser.dataString)
    }

    @Test
    fun j4_theProSuggestionShowsOnTheFirstStartOnly() {
        val a = AppRunner.launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(a.getString(R.string.suggest_pro_subscription_message), shadowOf(dialog).message)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // A condition that is already true serves only to let queued work run before the started
        // activity is read.
        waitUntil { true }
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

        // Resetting clears the recorded dialog, so null afterwards means the second launch created
        // none.
        ShadowAlertDialog.reset()
        AppRunner.launch()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theSuggestionIsDueAfterNineDaysUnlessPremium() = runBlocking {
        // Each call returns a flow, and first takes its first value inside runBlocking. Ten days
        // ago is due unless premium, and nine days ago is not yet due.
        val rule = PremiumSubscriptionSuggestionDataSource()
        val tenDaysAgo = DateTime.now().minusDays(10).millis
        assertTrue(rule.shouldSuggestProSubscription(tenDaysAgo, false).first())
        assertFalse(rule.shouldSuggestProSubscription(tenDaysAgo, true).first())
        assertFalse(rule.shouldSuggestProSubscription(DateTime.now().minusDays(9).millis, false).first())
    }

    @Test
    fun j5_thePremiumStateIsSyncedFromBillingAtLaunch() {
        // A premium state stored earlier; the billing stand-in knows no subscription.
        PremiumLocalDataSource(app).setPremiumSubscriptionState(true)
        val a = MoreTab.open()
        assertFalse(PremiumLocalDataSource(app).hasPremiumSubscription())
        // The More tab then shows the get-premium label, the one a non-premium user sees.
        assertEquals(a.getString(R.string.screen_get_premium), view<TextView>(a, R.id.textViewGetPremium).text)
    }
}
