/*
 * Builds a settings-style menu screen. onViewCreated first wires the static link rows through
 * setUpView, then requests user details and connects the account, tip, radar, alert, premium and
 * statistics rows to screens opened through multipleStackNavigator. The login row's label follows
 * isUserLoggedInLiveData, but its click handler reads viewModel.isUserLoggedIn at tap time, so the
 * label and the navigation target come from separate reads. onHiddenChanged asks for user details
 * again whenever the fragment is shown or hidden. Every navigation and link call goes through a
 * nullable navigator or context, so a tap does nothing when that reference is null.
 */
package com.zendenor.futbolverileri.features.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentMoreBinding
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.bettips.ui.BetTipListFragment
import com.zendenor.futbolverileri.features.goalradar.ui.GoalAlertsFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.BetTipsFragment
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import com.zendenor.futbolverileri.features.profile.ProfileFragment
import com.zendenor.futbolverileri.features.prosubscription.ui.ProSubscriptionFragment
import com.zendenor.futbolverileri.features.radar.ui.RadarFragment
import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment
import com.zendenor.futbolverileri.util.extension.openBrowser
import com.zendenor.futbolverileri.util.extension.openMailProvider
import com.zendenor.futbolverileri.util.extension.openTextShareIntent
import com.zendenor.futbolverileri.util.extension.showLongToastMessage
import com.zendenor.futbolverileri.util.locale.LocaleHelper

/**
 * Supplies BaseFragment with the view model class and layout id; viewModel, binding and
 * multipleStackNavigator used below are not declared in this class.
 */
class MoreFragment : BaseFragment<MoreViewModel, FragmentMoreBinding>() {

    override fun getViewModel(): Class<MoreViewModel> {
        return MoreViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_more
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()

        // Requested before the observer below is registered, so the label depends on the observed
        // value arriving through isUserLoggedInLiveData rather than on this call returning
        // anything.
        viewModel.getUserDetail()
        binding.apply {
            viewModel.isUserLoggedInLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    // If user has no value when the flag turns true, the label is set to null and
                    // shows nothing; this observer reacts only to the logged-in flag, not to later
                    // changes of user.
                    login.text = viewModel.user.value?.username
                } else {
                    login.text = getString(R.string.login)
                }
            }
            login.setOnClickListener {
                // Decides at tap time: logged-in users open the profile and all others open login.
                if (viewModel.isUserLoggedIn) {
                    multipleStackNavigator?.start(ProfileFragment.newInstance())
                } else {
                    multipleStackNavigator?.start(LoginFragment.newInstance(null, 0))
                }
            }
            liveTips.setOnClickListener {
                // Live and pre-match tips open the same list screen and differ only by the mode
                // constant passed to newInstance.
                multipleStackNavigator?.start(BetTipListFragment.newInstance(BetTipListFragment.OPENED_FOR_LIVE_TIPS))
            }
            preMatchTips.setOnClickListener {
                multipleStackNavigator?.start(BetTipListFragment.newInstance(BetTipListFragment.OPENED_FOR_TIPS))
            }
            // Iddaa tips are only offered in Turkey
            if (LocaleHelper.getCountry() == "Turkey") {
                proIddaaTips.setOnClickListener {
                    multipleStackNavigator?.start(BetTipsFragment.newInstance(BetTipsFragment.OPENED_FOR_IDDAA_TIPS))
                }
            } else {
                // The check is an exact string match on LocaleHelper.getCountry(), so any other
                // value removes the row from the layout instead of leaving it without a listener.
                proIddaaTips.visibility = View.GONE
            }
            proBetRadarTips.setOnClickListener {
                multipleStackNavigator?.start(RadarFragment.newInstance())
            }
            proGoalAlerts.setOnClickListener {
                multipleStackNavigator?.start(GoalAlertsFragment.newInstance())
            }
            // Premium state is read once when the view is created; nothing else in this class
            // re-runs this branch, so the row changes only when the view is rebuilt.
            if (viewModel.hasPremium()) {
                textViewGetPremium.text = getString(R.string.user_premium)
                textViewGetPremiumExplanation.visibility = View.GONE
            } else {
                // The title and the explanation both launch PremiumActivity, giving the whole
                // block one target.
                textViewGetPremium.setOnClickListener {
                    startActivity(Intent(it.context, PremiumActivity::class.java))
                }
                textViewGetPremiumExplanation.setOnClickListener {
                    startActivity(Intent(it.context, PremiumActivity::class.java))
                }
            }
            proGoalStatistics.setOnClickListener {
                // The four statistics rows share StatisticsProFragment and differ only in which
                // bundle key constant selects the statistic type.
                multipleStackNavigator?.start(StatisticsProFragment.newInstance(StatisticsProFragment.BUNDLE_KEY_OPENED_FOR_GOAL))
            }
            proCornerStatistics.setOnClickListener {
                multipleStackNavigator?.start(StatisticsProFragment.newInstance(StatisticsProFragment.BUNDLE_KEY_OPENED_FOR_CORNER))
            }
            proTotalCardStatistics.setOnClickListener {
                multipleStackNavigator?.start(StatisticsProFragment.newInstance(StatisticsProFragment.BUNDLE_KEY_OPENED_FOR_TOTAL_CARD))
            }
            proYellowCardStatistics.setOnClickListener {
                multipleStackNavigator?.start(StatisticsProFragment.newInstance(StatisticsProFragment.BUNDLE_KEY_OPENED_FOR_YELLOW_CARD))
            }
        }
    }

    /**
     * Showing or hiding the fragment triggers a fresh load so the login label can follow a login
     * or logout that happened on another screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.getUserDetail()
    }

    /**
     * Wires only rows whose behavior does not depend on login or premium state, so it can run
     * before the view model is queried.
     */
    private fun setUpView() {
        binding.apply {
            textViewRemoveBannerAd.setOnClickListener {
                multipleStackNavigator?.start(ProSubscriptionFragment.newInstance())
            }
            textViewChangeLanguage.setOnClickListener {
                context?.showLongToastMessage("TODO Navigate to ChangeLanguageFragment")
            }
            textViewTwitter.setOnClickListener {
                context?.openBrowser(SOCIAL_MEDIA_TWITTER)
            }
            textViewFacebook.setOnClickListener {
                context?.openBrowser(SOCIAL_MEDIA_FACEBOOK)
            }
            textViewInstagram.setOnClickListener {
                context?.openBrowser(SOCIAL_MEDIA_INSTAGRAM)
            }
            textViewOurOtherApps.setOnClickListener {
                context?.openBrowser(PLAY_STORE_ARV_SPORTS)
            }
            textViewContactUs.setOnClickListener {
                context?.openMailProvider(CONTACT_US_MAIL_ADDRESS)
            }
            textViewRateApp.setOnClickListener {
                context?.openBrowser(PLAY_STORE_SANTRA_APP)
            }
            textViewShareWithFriend.setOnClickListener {
                // The explicit this@MoreFragment makes the fragment the receiver for getString
                // inside binding.apply; the message is the R.string.santra text, a spaced hyphen,
                // then the store page link.
                context?.openTextShareIntent(
                    this@MoreFragment.getString(R.string.app_name),
                    this@MoreFragment.getString(R.string.santra) + " - " + PLAY_STORE_SANTRA_APP
                )
            }
            textViewTermsConditions.setOnClickListener {
                context?.openBrowser(CONDITIONS)
            }
            textViewPrivacyPolicy.setOnClickListener {
                context?.openBrowser(PRIVACY)
            }
        }

    }

    /**
     * The link constants are private, so they are used only by the handlers in this class.
     */
    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }

        private const val SOCIAL_MEDIA_TWITTER = "https://twitter.com/sampleapp"
        private const val SOCIAL_MEDIA_FACEBOOK = "https://www.facebook.com/sampleapp/"
        private const val SOCIAL_MEDIA_INSTAGRAM = "https://www.instagram.com/sampleapp/"
        private const val PLAY_STORE_ARV_SPORTS =
            "https://play.google.com/store/apps/developer?id=Example+Developer"
        private const val CONTACT_US_MAIL_ADDRESS = "support@sampleapp.example"
        private const val PLAY_STORE_SANTRA_APP =
            "https://play.google.com/store/apps/details?id=com.example.sampleapp"
        private const val CONDITIONS = "https://www.sampleapp.example/terms"
        private const val PRIVACY = "https://www.otherapp.example/en/privacy.html"
    }
}
