/*
 * Shows the half-time goal statistics of one match. It asks GoalViewModel for the match's
 * bet-assist goal data and mirrors the loading and empty states into the included layouts. It
 * fills the injected adapter from the types entry at index HALF_TIME_GOAL of each period. The
 * premium flag is copied into the adapter once, when the view is created.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.htgoal.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentHalfTimeGoalBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

import javax.inject.Inject

class HalfTimeGoalFragment :
    BaseFragment<GoalViewModel, FragmentHalfTimeGoalBinding>() {

    @Inject
    lateinit var itemHalfTimeGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    /**
     * Read lazily on first use; newInstance stores a null id as an empty string, so the second
     * assertion holds for any fragment made by newInstance.
     */
    private val matchId: String by lazy { arguments!!.getString(BUNDLE_KEY_MATCH_ID)!! }

    companion object {

        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"

        private const val HALF_TIME_GOAL = 1

        fun newInstance(matchId: String?) =
            HalfTimeGoalFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_MATCH_ID, matchId.orEmpty())
                }
            }
    }

    override fun getViewModel() = GoalViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_half_time_goal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request goes out before the observers are added; LiveData still hands its latest
        // value to an observer when that observer is added.
        viewModel.getBetAssistGoalList(matchId)

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
            binding.executePendingBindings()
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.layoutEmpty.viewState = LayoutEmptyViewState(it)
            binding.executePendingBindings()
        }

        binding.goalStatisticsRecyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // Set before the adapter is attached, so the first bind already knows which rows are
            // locked.
            itemHalfTimeGoalStatisticsAdapter.isPremium = viewModel.isPremium()
            adapter = itemHalfTimeGoalStatisticsAdapter
        }

        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner, Observer {
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemHalfTimeGoalStatisticsAdapter.items.clear()
            it.periods?.forEach { period ->
                period.types?.get(HALF_TIME_GOAL)?.sections?.forEach { section ->
                    if (section.values!!.isEmpty()) viewModel.setEmptyState()
                    itemHalfTimeGoalStatisticsAdapter.addData(section.values!!)
                }
            }
        })
    }
}
