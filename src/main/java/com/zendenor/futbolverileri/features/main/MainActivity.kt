/*
 * Hosts the app's four bottom tabs, each with its own fragment back stack kept by
 * MultipleStackNavigator, and routes taps on the bottom bar to those stacks. It opens the match or
 * link carried by a push notification, both on first launch and when a new intent arrives. On each
 * creation it asks RevenueCat's Purchases for the active subscriptions and stores the pro state in
 * MainViewModel. It shows a suggestion dialog when the view model says so. While started, it
 * listens on EventBus for requests to show or hide the bottom bar and the ad banner.
 */
package com.zendenor.futbolverileri.features.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.trendyol.medusalib.navigator.MultipleStackNavigator
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseActivity
import com.zendenor.futbolverileri.databinding.ActivityMainBinding
import com.zendenor.futbolverileri.features.favorite.ui.FavoriteFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragment
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument
import com.zendenor.futbolverileri.features.leagues.ui.LeaguesFragmentArgument.LeaguesScreenType
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragmentArgument
import com.zendenor.futbolverileri.features.matches.ui.MatchesFragment
import com.zendenor.futbolverileri.features.more.MoreFragment
import com.zendenor.futbolverileri.features.premium.data.SANTRA_MONTHLY_PRO_PRODUCT_ID
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.zendenor.futbolverileri.util.GoogleAdBannerVisibilityEvent
import com.zendenor.futbolverileri.util.extension.openBrowser
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getPurchaserInfoWith
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Filled by AndroidInjection.inject in onCreate; returned from androidInjector() so child
     * fragments can be injected.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both are set in onCreate and must not be read before it.
     */
    private lateinit var viewModel: MainViewModel
    private lateinit var binding: ActivityMainBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, since fragments restored during super.onCreate
        // may need androidInjector and the factory already set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        // The lambdas build each tab's root fragment only when needed. Their order must match
        // BOTTOM_NAVIGATION_ITEMS, since a tab is switched by index. initialize is given
        // savedInstanceState, matching the state saved in onSaveInstanceState.
        multipleStackNavigator = MultipleStackNavigator(
            supportFragmentManager,
            R.id.container,
            listOf(
                { MatchesFragment.newInstance(MatchesFragment.OPENED_FOR_MATCHES) },
                { LeaguesFragment.newInstance(LeaguesFragmentArgument(LeaguesScreenType.PopularLeaguesAndAreas)) },
                { FavoriteFragment.newInstance() },
                { MoreFragment.newInstance() }
            )
        ).apply { initialize(savedInstanceState) }

        // indexOf gives -1 for an id missing from BOTTOM_NAVIGATION_ITEMS, so every menu item must
        // be listed there. Returning true lets the bar mark the item as selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            multipleStackNavigator?.switchTab(BOTTOM_NAVIGATION_ITEMS.indexOf(item.itemId))
            true
        }

        // Skipped on recreation, so a notification already handled is not opened again when the
        // activity restores its state.
        if (savedInstanceState == null) openNotification(intent)

        // The purchase state comes from the billing service at every launch.
        Purchases.sharedInstance.getPurchaserInfoWith { purchaserInfo ->
            viewModel.setProSubscriptionState(
                purchaserInfo.activeSubscriptions.contains(SANTRA_MONTHLY_PRO_PRODUCT_ID)
            )
            // Called only after the pro state is set, so the suggestion decision already knows
            // whether the user subscribes.
            viewModel.shouldSuggestProSubscription()
        }
        // Observed with the activity as owner, so the dialog only appears while the activity is
        // active.
        viewModel.proSubscriptionSuggestLiveData.observe(this) { shouldSuggest ->
            if (shouldSuggest) showProSubscriptionSuggestion()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openNotification(intent)
    }

    private fun openNotification(intent: Intent) {
        // Returns early when the intent carries no arguments or no notification item.
        val item = intent.getParcelableExtra<MainActivityArguments>(MainActivityArguments.BUNDLE_KEY)
            ?.oneSignalNotificationItem ?: return
        val matchId = item.additionalData?.matchId
        // A match id takes priority: a notification with both a match id and a URL opens only the
        // match detail.
        when {
            matchId != null -> multipleStackNavigator?.start(
                MatchDetailFragment.newInstance(MatchDetailFragmentArgument(matchId))
            )
            item.launchURL != null -> openBrowser(item.launchURL)
        }
    }

    private fun showProSubscriptionSuggestion() {
        AlertDialog.Builder(this)
            .setTitle(R.string.pro_subscription)
            .setMessage(R.string.suggest_pro_subscription_message)
            .setPositiveButton(R.string.subscribe) { _, _ ->
                startActivity(Intent(this, PremiumActivity::class.java))
            }
            .setNegativeButton(R.string.ok, null)
            .show()
        // Reported as soon as the dialog is shown, not on a button press, so dismissing it still
        // counts as suggested.
        viewModel.proSubscriptionSuggested()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so visibility events posted while the
        // activity is stopped do not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onBottomNavigationVisibilityEvent(event: BottomNavigationVisibilityEvent) {
        // Hides or shows the bar; a hidden bar stays hidden until an event asks for it back.
        binding.bottomNavigation.isVisible = event.shouldDisplay
    }

    @Subscribe
    fun onGoogleAdBannerVisibilityEvent(event: GoogleAdBannerVisibilityEvent) {
        binding.adBannerContainer.isVisible = event.isVisible
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab stacks after the base state, so the navigator can restore them when
        // onCreate passes the bundle to initialize.
        multipleStackNavigator?.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Copied to a local so that the null check and both calls use the same navigator.
        val navigator = multipleStackNavigator
        // When the current stack can go back, the navigator pops it; otherwise the default back
        // behaviour runs, which can finish the activity.
        if (navigator != null && navigator.canGoBack()) navigator.goBack() else super.onBackPressed()
    }

    /**
     * The position of each id must equal the position of its tab's fragment in the navigator's
     * list in onCreate, because switchTab receives that position.
     */
    private companion object {
        // In the order of BottomNavigationTabs.
        val BOTTOM_NAVIGATION_ITEMS = listOf(
            R.id.navigation_matches,
            R.id.navigation_leagues,
            R.id.navigation_favorite,
            R.id.navigation_more
        )
    }
}
