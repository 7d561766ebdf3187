/*
 * Shows a match's corner statistics by reusing GoalViewModel and ItemGoalStatisticsAdapter. It
 * requests the match data and mirrors the loading and empty flags into the included layouts. When
 * the result arrives, it takes each period's corner entry and feeds every section's values to the
 * adapter in period order.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.corner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentCornerBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class CornerFragment : BaseFragment<GoalViewModel, FragmentCornerBinding>() {

    companion object {
        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"
        // Position of the corner statistics in each period's types
        private const val CORNER = 3

        /**
         * A null matchId is stored as an empty string, so the later read of this argument never
         * sees null.
         */
        fun newInstance(matchId: String?) = CornerFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_MATCH_ID, matchId ?: "")
            }
        }
    }

    override fun getViewModel(): Class<GoalViewModel> = GoalViewModel::class.java

    @Inject lateinit var itemGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    override fun getLayoutId() = R.layout.fragment_corner

    /**
     * The !! calls depend on the fragment being created through newInstance, which always sets
     * arguments and this key.
     */
    private val matchId by lazy { arguments!!.getString(BUNDLE_KEY_MATCH_ID)!! }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is issued before the observers are registered; a value that LiveData already
        // holds is still delivered once an observer is added.
        viewModel.getBetAssistGoalList(matchId)

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) { loading ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(loading)
            // executePendingBindings applies the new view state at once instead of on the next
            // frame.
            binding.executePendingBindings()
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) { empty ->
            binding.layoutEmpty.viewState = LayoutEmptyViewState(empty)
            binding.executePendingBindings()
        }

        with(binding) {
            cornerRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    cornerRecyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // isPremium is copied into the adapter before the adapter is attached.
            itemGoalStatisticsAdapter.isPremium = viewModel.isPremium()

            cornerRecyclerView.adapter = itemGoalStatisticsAdapter
        }

        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner, Observer { goalResponse ->
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemGoalStatisticsAdapter.items.clear()
            (goalResponse.periods ?: emptyList()).forEach { period ->
                period.types?.get(CORNER)?.sections?.forEach { cornerSection ->

                    if (cornerSection.values!!.isEmpty()) {
                        // A single empty section marks the whole screen as empty, even if other
                        // sections have rows, and its empty list is still passed to addData.
                        viewModel.setEmptyState()
                    }

                    // For example, two periods with two corner sections each make four addData
                    // calls, appended in period order and then in section order.
                    itemGoalStatisticsAdapter.addData(cornerSection.values)
                }
            }
        })
    }
}
