/*
 * Checks that rows of the More tab start the expected screens and intents. Each test opens the tab
 * with MoreTab.open, taps rows with MoreTab.tap, then reads the result from the activity shadow's
 * queue of started activities or from the latest toast. j62 follows the remove-ad row to the pro
 * subscription screen and then its subscribe button to PremiumActivity. j64 taps the link rows in
 * a fixed order, and each tap takes one intent off that queue.
 */
package com.zendenor.futbolverileri.features.more

import android.content.Intent
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.more.MoreTab.await
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.features.prosubscription.ui.ProSubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J62–J64: remove banner ad, change language and the external links of the More tab. */
@RunWith(RobolectricTestRunner::class)
class MoreLinksJobsTest {

    @Test
    fun j62_removeBannerAdOpensTheProSubscriptionScreen() {
        val a = MoreTab.open()
        tap(a, R.id.textViewRemoveBannerAd)
        // The test waits until ProSubscriptionFragment is the visible fragment in the container.
        // MoreTab.view looks ids up in that top fragment, so tapping buttonSubscribe any earlier
        // would search the More fragment instead.
        await<ProSubscriptionFragment>(a)
        tap(a, R.id.buttonSubscribe)
        // nextStartedActivity removes and returns the oldest unread intent. The `?.` makes a
        // missing component fail as a mismatch with null rather than throw.
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun j63_changeLanguageShowsItsToDoMessage() {
        val a = MoreTab.open()
        tap(a, R.id.textViewChangeLanguage)
        // The toast text is compared literally, so any change to that message in the app breaks
        // this test.
        assertEquals("TODO Navigate to ChangeLanguageFragment", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j64_eachLinkOpensItsBrowserMailOrShareIntent() {
        val a = MoreTab.open()
        // Each call taps a row and takes the next started intent off the queue. If a row started
        // no intent or more than one, every later check would read the wrong intent.
        fun opened(row: Int): Intent {
            tap(a, row)
            return shadowOf(a).nextStartedActivity
        }
        // Pairs each row id with the exact data string its view intent must carry. The list order
        // is the order of the taps.
        val pages = listOf(
            R.id.textViewTwitter to "https://twitter.com/sampleapp",
            R.id.textViewFacebook to "https://www.facebook.com/sampleapp/",
            R.id.textViewInstagram to "https://www.instagram.com/sampleapp/",
            R.id.textViewOurOtherApps to "https://play.google.com/store/apps/developer?id=Example+Developer",
            R.id.textViewRateApp to "https://play.google.com/store/apps/details?id=com.example.sampleapp",
            R.id.textViewTermsConditions to "https://www.sampleapp.example/terms",
            R.id.textViewPrivacyPolicy to "https://www.otherapp.example/en/privacy.html"
        )
        pages.forEach { (row, url) ->
            val intent = opened(row)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }

        val mail = opened(R.id.textViewContactUs)
        // Action and data are compared as one pair, so a failure shows both values.
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@sampleapp.example", mail.action to mail.dataString)

        val chooser = opened(R.id.textViewShareWithFriend)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share row starts a chooser. The send intent it wraps is read from EXTRA_INTENT, and
        // `!!` fails the test if that extra is absent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The expected text is the R.string.santra string, then " - ", then the store link. The
        // string is read from the activity, so editing that resource does not break the test.
        assertEquals(a.getString(R.string.santra) + " - https://play.google.com/store/apps/details?id=com.example.sampleapp",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
