/*
 * Shows the goal part of a match's bet statistics as a list. newInstance stores the match id in
 * the arguments, and onViewCreated reads it back and asks GoalViewModel to load. Two observers
 * bind the view model's loading and empty flags into included layouts, and each change is applied
 * immediately. setUpView attaches the injected adapter and flattens every delivered result into
 * it: for each period it takes the goal type and appends the values of each of its sections.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentGoalBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class GoalFragment : BaseFragment<GoalViewModel, FragmentGoalBinding>() {

    companion object {
        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"
        /**
         * Index into each period's types list that selects the goal type, which is the only entry
         * this fragment reads.
         */
        private const val GOAL = 0

        fun newInstance(matchId: String?): GoalFragment {
            val goalFragment = GoalFragment()
            val goalBundle = Bundle()
            // A null id is stored as an empty string, so the non-null read in matchId succeeds and
            // the load is requested with "".
            goalBundle.putString(BUNDLE_KEY_MATCH_ID, matchId ?: "")
            goalFragment.arguments = goalBundle

            return goalFragment
        }
    }

    @Inject
    lateinit var itemGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    /**
     * Read lazily on first use in onViewCreated. A fragment created without newInstance has no
     * arguments, so this read throws.
     */
    private val matchId: String by lazy { arguments!!.getString(BUNDLE_KEY_MATCH_ID)!! }

    override fun getViewModel(): Class<GoalViewModel> = GoalViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_goal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each call launches a new collection in the view model, so recreating the view requests
        // the statistics again.
        viewModel.getBetAssistGoalList(matchId)

        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.loadingIncluded.run {
                viewState = LayoutLoadingViewState(isLoading = it)
            }
            // Applies the new view state immediately instead of waiting for the next frame.
            binding.executePendingBindings()
        })

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner, Observer {
            binding.layoutEmpty.run {
                viewState = LayoutEmptyViewState(isEmpty = it)
            }
            binding.executePendingBindings()
        })

        setUpView()
    }

    private fun setUpView() {
        binding.goalStatisticsRecyclerView.run {
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // Premium status is read once, when the view is set up. A later change to it does not
            // reach the adapter until the view is rebuilt.
            itemGoalStatisticsAdapter.isPremium = viewModel.isPremium()
            adapter = itemGoalStatisticsAdapter
        }

        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner, Observer {
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemGoalStatisticsAdapter.items.clear()
            // Safe calls skip null periods, types and section lists. Only the entry at index GOAL
            // of each period's types is used.
            it.periods?.forEach { period ->
                period.types?.get(GOAL)?.sections?.let { sectionList ->
                    sectionList.forEach { section ->
                         if (section?.values!!.isEmpty()) {
                             // Any section with no values raises the empty state, even when other
                             // sections add rows. The empty list is still passed to addData below.
                             viewModel.setEmptyState()
                         }
                        // Rows pile up in order across sections and periods. For example, two
                        // periods with two sections each give four appended batches.
                        itemGoalStatisticsAdapter.addData(section.values)
                    }
                }
            }
        })
    }
}
