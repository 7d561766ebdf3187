/*
 * Shows the total-card part of a match's bet statistics as a list. The fragment asks GoalViewModel
 * to load data for the match id in its arguments, then mirrors the loading and empty LiveData into
 * the included loading and empty layouts. When betAssistGoalLiveData emits, it walks each period,
 * takes the types entry at TOTAL_CARD, and passes every section's values to the injected
 * ItemGoalStatisticsAdapter.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.totalcard

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentTotalCardBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

import javax.inject.Inject

class TotalCardFragment : BaseFragment<GoalViewModel, FragmentTotalCardBinding>() {

    companion object {
        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"

        /**
         * A null id is stored as an empty string, so the non-null read in matchId succeeds for
         * fragments built here.
         */
        fun newInstance(matchId: String?) = TotalCardFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_MATCH_ID, matchId.orEmpty())
            }
        }

        /**
         * Key of the types entry this screen reads from each period.
         */
        private const val TOTAL_CARD = 5
    }

    /**
     * Resolved on first use in onViewCreated. A fragment built without newInstance lacks this
     * argument and throws here.
     */
    private val matchId by lazy {
        arguments!!.getString(BUNDLE_KEY_MATCH_ID)!!
    }

    @Inject
    lateinit var itemGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    override fun getViewModel() = GoalViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_total_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested before the observers attach. LiveData delivers its latest value to observers
        // that register later, so a quick result is not lost.
        viewModel.getBetAssistGoalList(matchId)

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(isLoading)
            binding.executePendingBindings()
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { isEmpty ->
            binding.layoutEmpty.viewState = LayoutEmptyViewState(isEmpty)
            binding.executePendingBindings()
        }

        binding.totalCardRecyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // Set before the adapter is attached, so the first binds already see the premium flag.
            itemGoalStatisticsAdapter.isPremium = viewModel.isPremium()
            adapter = itemGoalStatisticsAdapter
        }

        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner, Observer { response ->
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemGoalStatisticsAdapter.items.clear()
            // Null periods, types or sections are skipped. A period without a TOTAL_CARD entry
            // adds nothing.
            response.periods?.forEach { periods ->
                periods.types?.let { typeModel ->
                    typeModel[TOTAL_CARD]?.let { types ->
                        types.sections?.forEach {
                            // A section with no values marks the screen empty, and its empty list
                            // is still handed to the adapter.
                            if (it.values!!.isEmpty()) {
                                viewModel.setEmptyState()
                            }
                            itemGoalStatisticsAdapter.addData(it.values)
                        }
                    }
                }
            }
        })

    }
}
