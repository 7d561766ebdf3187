/*
 * Shows a match's statistics as a divided list. When the view is created, it builds the adapter
 * and wires the view model's loading, empty and row LiveData to the included loading and empty
 * layouts and to the adapter. It then asks the view model to fetch statistics for the match id
 * read from the arguments.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui

import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLinearRecyclerviewBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter.StatisticsAdapter
import com.zendenor.futbolverileri.util.extension.addDefaultDivider
import com.zendenor.futbolverileri.util.extension.observeNonNull

class StatisticsFragment :
    BaseFragment<StatisticsViewModel, FragmentLinearRecyclerviewBinding>() {

    lateinit var statisticsAdapter: StatisticsAdapter

    /**
     * Read on first access from the arguments that newInstance puts in; the !! throws if the
     * fragment was created without that key.
     */
    private val matchId: String by lazy { requireArguments().getString(BUNDLE_KEY)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpViewModel()
    }

    override fun getViewModel(): Class<StatisticsViewModel> = StatisticsViewModel::class.java

    private fun setUpView() {
        with(binding) {
            // The adapter must exist before setUpViewModel runs, because the listItems observer
            // submits to this lateinit field.
            statisticsAdapter = StatisticsAdapter()
            recyclerView.apply {
                addDefaultDivider()
                adapter = statisticsAdapter
            }
        }
    }

    private fun setUpViewModel() {
        with(viewModel) {
            loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
                binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
            }

            emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
                binding.emptyIncluded.viewState = LayoutEmptyViewState(isEmpty)
            }

            listItems.observeNonNull(viewLifecycleOwner) { list ->
                statisticsAdapter.submitList(list)
            }

            // The fetch starts only after all three observers are registered, and it runs again
            // each time the view is recreated.
            viewModel.fetchStatistics(matchId)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_linear_recyclerview

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Builds the fragment so that the match id is stored in the arguments under BUNDLE_KEY,
         * where matchId expects it.
         */
        fun newInstance(matchId: String) = StatisticsFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY, matchId)
            }
        }
    }
}
