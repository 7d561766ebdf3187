/*
 * Shows a league's standings table with Overall, Home and Away tabs, a list-type switch, a bold
 * header row and a team list. setUpView builds the widgets and forwards tab and switch events to
 * StandingsViewModel. setUpViewModel then renders that view model's LiveData: the loading and
 * empty overlays, the league name and rows, and which header columns show. The fragment must be
 * created through newInstance, because StandingsModule reads its argument from the bundle under
 * BUNDLE_KEY.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentStandingsBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter.StandingsAdapter
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.extension.onTabSelected
import com.zendenor.futbolverileri.util.extension.updateFontStyle

class StandingsFragment : BaseFragment<StandingsViewModel, FragmentStandingsBinding>() {

    override fun getLayoutId() = R.layout.fragment_standings
    override fun getViewModel() = StandingsViewModel::class.java

    /**
     * Set in setUpView. The listInfo observer calls submitList on it, so it must be assigned
     * before setUpViewModel runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: StandingsAdapter

    companion object {
        const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the argument under BUNDLE_KEY, the same key StandingsModule.provideArgs reads and
         * force-unwraps. A fragment created without this factory has no arguments, and that
         * provider throws when it runs.
         */
        fun newInstance(standingsFragmentArgument: StandingsFragmentArgument): StandingsFragment {
            val fragment = StandingsFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEY, standingsFragmentArgument)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View setup comes first so that the adapter exists before any observer delivers a list.
        setUpView()
        setUpViewModel()
    }

    private fun setUpView(): RecyclerView {
        val tabLayout = binding.tabLayout
        // Each tab is inserted at its StandingsTabs position. The selection handler below matches
        // on the same positions, so the tab order and the handler have to agree.
        tabLayout.addTab(
            tabLayout.newTab().apply {
                text = getString(R.string.overall)
            },
            StandingsTabs.Overall.position
        )
        tabLayout.addTab(
            tabLayout.newTab().apply {
                text = getString(R.string.home)
            },
            StandingsTabs.Home.position
        )
        tabLayout.addTab(
            tabLayout.newTab().apply {
                text = getString(R.string.away)
            },
            StandingsTabs.Away.position
        )

        // A null tab or a position matching none of the three cases falls through the when and
        // does nothing.
        tabLayout.onTabSelected { tab ->
            when (tab?.position) {
                StandingsTabs.Overall.position -> viewModel.onOverallClicked()

                StandingsTabs.Home.position -> viewModel.onHomeClicked()

                StandingsTabs.Away.position -> viewModel.onAwayClicked()
            }
        }

        // Both listener arguments are ignored, so the view model flips the list type itself. The
        // switch's visible state is then set from the options observer.
        binding.switchViewType.setOnToggledListener { _, _ ->
            viewModel.onStandingListTypeToggled()
        }

        // Reuses the row layout as a column header. Rank is INVISIBLE rather than GONE, so it
        // keeps its width and the other header labels stay in the same places as in the rows.
        with(binding.includeStandingItem) {
            textViewRank.visibility = View.INVISIBLE
            textViewTeam.text = getString(R.string.team)
            textViewTeam.updateFontStyle(Typeface.BOLD)
            textViewPlayed.text = getString(R.string.standing_played_short)
            textViewPlayed.updateFontStyle(Typeface.BOLD)
            textViewWin.text = getString(R.string.standing_win_short)
            textViewWin.updateFontStyle(Typeface.BOLD)
            textViewDraw.text = getString(R.string.standing_draw_short)
            textViewDraw.updateFontStyle(Typeface.BOLD)
            textViewLoss.text = getString(R.string.standing_loss_short)
            textViewLoss.updateFontStyle(Typeface.BOLD)
            textViewGoals.text = getString(R.string.standing_goals_short)
            textViewGoals.updateFontStyle(Typeface.BOLD)
            textViewAverage.text = getString(R.string.standing_average_short)
            textViewAverage.updateFontStyle(Typeface.BOLD)
            textViewPoints.text = getString(R.string.standing_points_short)
            textViewPoints.updateFontStyle(Typeface.BOLD)
        }

        // The row callback hands the clicked item to TeamDetailFragment.instance. If
        // multipleStackNavigator is null, the click does nothing.
        adapter = StandingsAdapter {
            multipleStackNavigator?.start(TeamDetailFragment.instance(it))
        }

        return binding.recyclerViewStandings.apply {
            // With no item animator, rows don't animate when a new list is submitted.
            itemAnimator = null
            // The qualified reference is needed because inside apply, a bare adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@StandingsFragment.adapter
        }
    }

    private fun setUpViewModel() {
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(isLoading))
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
            binding.emptyIncluded.setViewState(LayoutEmptyViewState(isEmpty))
        }

        // The header row is hidden when listItems is null or empty, and shown otherwise.
        viewModel.listInfo.observeNonNull(viewLifecycleOwner) { listInfo ->
            binding.containerListHeader.visibility =
                if (listInfo.listItems.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.textViewLeague.text = listInfo.leagueName
            adapter.submitList(listInfo.listItems)
        }

        viewModel.options.observeNonNull(viewLifecycleOwner) {
            // Only the Detailed type shows the win, draw and loss header columns. Any other type
            // removes them with GONE, which also frees their space.
            val isListTypeDetailed = it.standingListType == StandingListType.Detailed
            binding.switchViewType.setOn(isListTypeDetailed)
            binding.includeStandingItem.run {
                textViewWin.visibility = if (isListTypeDetailed) View.VISIBLE else View.GONE
                textViewDraw.visibility = if (isListTypeDetailed) View.VISIBLE else View.GONE
                textViewLoss.visibility = if (isListTypeDetailed) View.VISIBLE else View.GONE
            }
        }
    }
}
