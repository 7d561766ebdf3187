/*
 * Follows the premium offer from the More tab. The first test taps the get-premium row, builds
 * PremiumActivity from the intent that tap started, and checks that both offer texts carry the
 * price. It then taps subscribe and checks for a retry toast, a start of MainActivity and a local
 * premium flag that is still false. The second test sets that flag before opening More, then
 * checks that the row shows the premium label and that tapping it starts nothing.
 */
package com.zendenor.futbolverileri.features.premium

import android.widget.Button
import android.widget.TextView
import com.zendenor.futbolverileri.AppRunner
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.more.MoreTab
import com.zendenor.futbolverileri.features.more.MoreTab.tap
import com.zendenor.futbolverileri.features.more.MoreTab.view
import com.zendenor.futbolverileri.features.premium.data.local.PremiumLocalDataSource
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J61: the premium screen shows the billing offer; a purchase ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobsTest {

    @Test
    fun j61_thePremiumScreenShowsTheOfferAndAPurchaseEndsUnpaid() {
        val more = MoreTab.open()
        tap(more, R.id.textViewGetPremium)
        val intent = shadowOf(more).nextStartedActivity
        assertEquals(PremiumActivity::class.java.name, intent.component?.className)

        // A started intent is only queued, not run. buildActivity(...).setup() creates and resumes
        // PremiumActivity with that intent so its views can be read.
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        val subscribe = premium.findViewById<Button>(R.id.buttonSubscribe)
        // Both texts are format strings filled with the same price. The offer must therefore come
        // back priced "$4.99" for either check to pass.
        assertEquals(premium.getString(R.string.premium_monthly, "$4.99"), subscribe.text)
        assertEquals(premium.getString(R.string.seven_day_free_premium_info, "$4.99"),
            premium.findViewById<TextView>(R.id.infoTextView).text)

        subscribe.performClick()
        assertEquals(premium.getString(R.string.try_again_please), ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(premium).nextStartedActivity.component?.className)
        // Reads the premium flag through a new PremiumLocalDataSource on the premium activity
        // after the failed purchase.
        assertFalse(PremiumLocalDataSource(premium).hasPremiumSubscription())
    }

    @Test
    fun aPremiumUserSeesTheirStateInsteadOfTheOffer() {
        val a = AppRunner.launch()
        // The tests' own billing setting, after the launch's sync with the (unpaid) billing stand-in.
        PremiumLocalDataSource(a).setPremiumSubscriptionState(true)
        // The flag is set before More is opened, so the row is shown to a premium user from the
        // start.
        MoreTab.toMore(a)
        assertEquals(a.getString(R.string.user_premium), view<TextView>(a, R.id.textViewGetPremium).text)
        tap(a, R.id.textViewGetPremium)
        // nextStartedActivity is null when nothing was queued. This confirms that the tap did not
        // open PremiumActivity for a premium user.
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
