/*
 * Shows the goal statistics held at index 2 of each period's types for one match, using
 * GoalViewModel and an injected ItemGoalStatisticsAdapter. The match id travels from newInstance
 * through the fragment arguments and is read lazily when the load is requested. The view model's
 * loading and empty LiveData drive the included loading and empty layouts. Its result LiveData
 * refills the adapter rows. The adapter's isPremium flag is set before the adapter is attached to
 * the RecyclerView.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.stgoal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentSecondTimeGoalBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class SecondTimeGoalFragment : BaseFragment<GoalViewModel, FragmentSecondTimeGoalBinding>() {

    @Inject
    lateinit var itemSecondTimeGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    companion object {

        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"

        private const val SECOND_TIME_GOAL = 2

        fun newInstance(matchId: String?): SecondTimeGoalFragment {
            return SecondTimeGoalFragment().apply {
                arguments = Bundle().apply {
                    // A null id is stored as an empty string, so the non-null read in matchId does
                    // not fail for a null id.
                    putString(BUNDLE_KEY_MATCH_ID, matchId ?: "")
                }
            }
        }
    }

    /**
     * This throws if the fragment was created without arguments holding this key, for example
     * without newInstance.
     */
    private val matchId by lazy { arguments!!.getString(BUNDLE_KEY_MATCH_ID)!! }

    override fun getViewModel(): Class<GoalViewModel> {
        return GoalViewModel::class.java
    }

    override fun getLayoutId() = R.layout.fragment_second_time_goal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the observers below are registered, and a LiveData hands its
        // latest value to an observer when it becomes active, so an early result still reaches the
        // UI.
        viewModel.getBetAssistGoalList(matchId)

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
            binding.executePendingBindings()
        })

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.layoutEmpty.viewState = LayoutEmptyViewState(it)
            binding.executePendingBindings()
        })

        binding.secondTimeGoalRecyclerView.run {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // The premium flag is copied once here, so a later change in the view model does not
            // reach the adapter until the view is created again.
            itemSecondTimeGoalStatisticsAdapter.isPremium = viewModel.isPremium()
            adapter = itemSecondTimeGoalStatisticsAdapter
        }

        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner, Observer {
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemSecondTimeGoalStatisticsAdapter.items.clear()
            it.periods?.forEach {
                it.types?.get(SECOND_TIME_GOAL)?.sections?.forEach {
                    // An empty section switches the view model to its empty state, and its empty
                    // values are still passed to addData.
                    if (it.values!!.isEmpty()) {
                        viewModel.setEmptyState()
                    }
                    itemSecondTimeGoalStatisticsAdapter.addData(it.values)
                }
            }
        })
    }
}
