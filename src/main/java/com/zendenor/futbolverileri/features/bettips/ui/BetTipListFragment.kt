/*
 * Shows a list of betting tips in a RecyclerView, loading either regular or live tips depending on
 * the argument given to newInstance. It observes three LiveData streams from TipsListViewModel.
 * The tip list drives the adapter and the empty-state view, the authentication flag pushes the
 * login screen, and the notification state sets the switch. Subscription status is given to the
 * adapter at setup and checked again on every resume. Non-subscribers who tap a pro item or the
 * notification switch are sent to PremiumActivity.
 */
package com.zendenor.futbolverileri.features.bettips.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentBetTipsListBinding
import com.zendenor.futbolverileri.features.auth.login.ui.LoginFragment
import com.zendenor.futbolverileri.features.bettips.ui.adapter.TipListAdapter
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity
import javax.inject.Inject

class BetTipListFragment : BaseFragment<TipsListViewModel, FragmentBetTipsListBinding>() {

    companion object {
        const val OPENED_FOR_TIPS = "OPENED_FOR_TIPS"
        const val OPENED_FOR_LIVE_TIPS = "OPENED_FOR_LIVE_TIPS"
        private const val BUNDLE_OPENED_FOR = "BUNDLE_OPENED_FOR"

        /**
         * Puts openedFor in the arguments Bundle so the fragment can read it back after it is
         * created; pass OPENED_FOR_TIPS or OPENED_FOR_LIVE_TIPS.
         */
        fun newInstance(openedFor: String) = BetTipListFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_OPENED_FOR, openedFor)
            }
        }
    }


    /**
     * Read once on first access; null when the fragment was created without newInstance.
     */
    private val openedFor: String? by lazy { arguments?.getString(BUNDLE_OPENED_FOR) }

    @Inject
    internal lateinit var tipListAdapter: TipListAdapter

    override fun getLayoutId() = R.layout.fragment_bet_tips_list


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        tipListAdapter.proItemClickListener = ::onProItemClicked
        viewModel.tipsListLiveData.observe(viewLifecycleOwner) { tips ->
            binding.setResultNotFoundVisibility(tips.isEmpty())
            // Applies the empty-state visibility at once instead of waiting for the next scheduled
            // binding pass.
            binding.executePendingBindings()
            tipListAdapter.updateTips(tips)
        }
        viewModel.needAuthenticationLiveData.observe(viewLifecycleOwner) { needAuthentication ->
            if (needAuthentication) {
                multipleStackNavigator?.start(LoginFragment.newInstance())
            }
        }
        viewModel.notifySwitchStateLiveData.observe(viewLifecycleOwner) { isChecked ->
            binding.switchGettingNotification.apply {
                // Detach the listener so the programmatic state change is not reported back
                setOnCheckedChangeListener(null)
                this.isChecked = isChecked
                setOnCheckedChangeListener(::notifySwitchStateListener)
            }
        }
        // Loading starts here on each view creation; the when has no else branch, so a null or
        // unknown openedFor leaves the list unloaded.
        when (openedFor) {
            OPENED_FOR_TIPS -> {
                viewModel.tipList()
            }
            OPENED_FOR_LIVE_TIPS -> {
                viewModel.getLiveTips()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a subscription change made while away, such as in
        // PremiumActivity, updates the list on return.
        showProTipsIfHasSubscription()
        viewModel.getUserGettingNotifyState()
    }

    override fun getViewModel() = TipsListViewModel::class.java

    private fun setUpView() {
        binding.apply {
            recyclerViewTips.setHasFixedSize(true)
            recyclerViewTips.addItemDecoration(
                DividerItemDecoration(
                    recyclerViewTips.context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            recyclerViewTips.context,
                            R.drawable.shape_divider_10
                        )!!
                    )
                }
            )
            recyclerViewTips.adapter = tipListAdapter
            switchGettingNotification.setOnCheckedChangeListener(::notifySwitchStateListener)
            // Sets the adapter's starting flag, which showProTipsIfHasSubscription later compares
            // against.
            tipListAdapter.hasTipsSubscription = viewModel.hasTipsSubscription()
        }
    }

    private fun notifySwitchStateListener(buttonView: CompoundButton, isChecked: Boolean) {
        // For a non-subscriber the user's choice is not passed on; the premium screen opens and
        // the view model receives false instead.
        if (viewModel.hasTipsSubscription()) {
            viewModel.onGetBettingNotifySwitchClicked(isChecked)
        } else {
            startActivity(Intent(context, PremiumActivity::class.java))
            viewModel.onGetBettingNotifySwitchClicked(false)
        }
    }

    private fun onProItemClicked() {
        context?.let {
            startActivity(Intent(it, PremiumActivity::class.java))
        }
    }

    private fun showProTipsIfHasSubscription() {
        val hasStickerPackSubscription = viewModel.hasTipsSubscription()
        // Example: the adapter holds false and the view model now reports true, so the flag is set
        // and every row is rebound; when both match, nothing is redrawn.
        if (tipListAdapter.hasTipsSubscription != hasStickerPackSubscription) {
            tipListAdapter.hasTipsSubscription = hasStickerPackSubscription
            tipListAdapter.notifyDataSetChanged()
        }
    }

}
