/*
 * Shows a screen where the user picks which leagues to filter by. newInstance stores the leagues,
 * the selected league ids and the opening-screen tag in the arguments, and LeagueFilterModule
 * reads them back to build the ViewModel. The fragment shows the ViewModel's item list and passes
 * row clicks back to it. Save asks the ViewModel to publish the selection and then navigates back.
 * Bottom navigation is hidden while the fragment is attached.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.databinding.FragmentLeagueFilterBinding
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem
import com.zendenor.futbolverileri.features.leaguefilter.ui.adapter.LeagueFilterAdapter
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.bumptech.glide.Glide

class LeagueFilterFragment : BaseFragment<LeagueFilterViewModel, FragmentLeagueFilterBinding>() {

    override fun getViewModel() = LeagueFilterViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_league_filter

    /**
     * Assigned in onViewCreated before the items observer is registered, so submitList always has
     * an adapter.
     */
    lateinit var leagueFilterAdapter: LeagueFilterAdapter

    override fun onAttach(context: Context) {
        // Hides bottom navigation for as long as this screen is attached; onDetach posts the
        // opposite event to restore it.
        postEvent(BottomNavigationVisibilityEvent(false))
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click goes to the ViewModel, which rebuilds the whole list and pushes it back
        // through items.
        leagueFilterAdapter = LeagueFilterAdapter(Glide.with(this)) { item: LeagueFilterItem ->
            viewModel.onListItemClicked(item)
        }
        binding.recyclerViewLeagueFilterItems.apply {
            // Because every toggle resubmits the list, rows update without change animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = leagueFilterAdapter
        }

        binding.buttonSave.setOnClickListener {
            // The selection is posted before goBack leaves the screen, while Close only goes back,
            // so toggles made here are dropped.
            viewModel.onSaveClicked()
            multipleStackNavigator?.goBack()
        }

        binding.buttonClose.setOnClickListener {
            multipleStackNavigator?.goBack()
        }

        viewModel.items.observe(viewLifecycleOwner) {
            leagueFilterAdapter.submitList(it)
        }
    }

    override fun onDetach() {
        postEvent(BottomNavigationVisibilityEvent(true))
        super.onDetach()
    }

    companion object {
        /**
         * The bundle keys are shared with LeagueFilterModule. The OPENED_FROM values are carried
         * unchanged into the event posted on save.
         */
        const val BUNDLE_KEY_LEAGUE_LIST = "bundle_key_league_list"
        const val BUNDLE_KEY_SELECTED_LEAGUE_LIST = "bundle_key_selected_league_list"
        const val BUNDLE_KEY_OPENED_FROM = "bundle_key_opened_from"
        const val OPENED_FROM_MATCHES_FRAGMENT = "opened_from_matches_fragment"
        const val OPENED_FROM_BET_STATISTICS_FRAGMENT = "opened_from_bet_statistics_fragment"

        fun newInstance(
            leagueList: List<League>,
            idsOfSelectedLeagues: List<String>,
            openedFrom: String
        ): LeagueFilterFragment {
            return LeagueFilterFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(BUNDLE_KEY_LEAGUE_LIST, ArrayList(leagueList))
                    putStringArrayList(BUNDLE_KEY_SELECTED_LEAGUE_LIST, ArrayList(idsOfSelectedLeagues))
                    putString(BUNDLE_KEY_OPENED_FROM, openedFrom)
                }
            }
        }
    }
}
