/*
 * Shows a league's results as a list. The view is set up before the view model is observed.
 * Loading and empty flags drive the included state layouts, and list updates go to the adapter.
 * Tapping a match opens its detail screen through the stack navigator.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui

import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentResultsBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter.ResultsAdapter
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragmentArgument
import com.zendenor.futbolverileri.util.extension.observeNonNull

class ResultsFragment : BaseFragment<ResultsViewModel, FragmentResultsBinding>() {

    lateinit var resultsAdapter: ResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers are registered, because the list observer
        // calls submitList on it.
        setUpView()
        setUpViewModel()
    }

    private fun setUpView() = with(binding) {
        // The callback gets the tapped match's id; if the navigator is null, the tap does nothing.
        resultsAdapter = ResultsAdapter { matchId ->
            multipleStackNavigator?.start(MatchDetailFragment.newInstance(MatchDetailFragmentArgument(matchId)))
        }
        recyclerViewResults.adapter = resultsAdapter
    }

    private fun setUpViewModel() = with(viewModel) {
        loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
        }

        emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
            binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty)
        }

        // Each emitted list replaces the adapter's contents through submitList.
        listItems.observeNonNull(viewLifecycleOwner) { resultsAdapter.submitList(it) }
    }

    override fun getViewModel(): Class<ResultsViewModel> {
        return ResultsViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_results
    }

    companion object {
        /**
         * The key under which newInstance stores the argument and ResultsModule reads it back.
         */
        const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * This attaches the league and season ids. A fragment created without it throws once its
         * arguments are required.
         */
        fun newInstance(resultsFragmentArgument: ResultsFragmentArgument): ResultsFragment {
            return ResultsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY, resultsFragmentArgument)
                }
            }
        }
    }
}
