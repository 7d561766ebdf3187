/*
 * Shows the yellow-card part of a match's bet statistics as a list, reusing GoalViewModel and
 * ItemGoalStatisticsAdapter. onViewCreated starts the load for the match id and wires the loading
 * and empty LiveData to the included layouts. It then fills the adapter from the YELLOW_CARD entry
 * of each period's types.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.yellowcard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentYellowCardBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.GoalViewModel
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter.ItemGoalStatisticsAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class YellowCardFragment : BaseFragment<GoalViewModel, FragmentYellowCardBinding>() {

    override fun getLayoutId() = R.layout.fragment_yellow_card

    /**
     * Throws if the fragment has no arguments. newInstance always stores a string under this key.
     */
    private val matchId: String by lazy {
        arguments!!.getString(BUNDLE_KEY_MATCH_ID)!!
    }

    @Inject
    lateinit var itemGoalStatisticsAdapter: ItemGoalStatisticsAdapter

    override fun getViewModel(): Class<GoalViewModel> = GoalViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request goes out before the observers below are attached. LiveData hands its latest
        // value to each new observer, so an early result is still shown.
        viewModel.getBetAssistGoalList(matchId)
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
            binding.executePendingBindings()
        }
        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.layoutEmpty.viewState = LayoutEmptyViewState(it)
            binding.executePendingBindings()
        }
        binding.yellowCardRecyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
            itemGoalStatisticsAdapter.isPremium = viewModel.isPremium()
            adapter = itemGoalStatisticsAdapter
        }
        viewModel.betAssistGoalLiveData.observe(viewLifecycleOwner) { statsList ->
            // The adapter outlives the view: a result delivered again replaces its rows.
            itemGoalStatisticsAdapter.items.clear()
            // Rows from every period and section are appended in order. A period with no types, or
            // no YELLOW_CARD entry, adds nothing.
            statsList.periods?.forEach { periods ->
                periods.types?.get(YELLOW_CARD)?.sections?.forEach { sections ->
                    if (sections.values!!.isEmpty()) viewModel.setEmptyState()
                    itemGoalStatisticsAdapter.addData(sections.values)
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_MATCH_ID = "BUNDLE_KEY_MATCH_ID"
        /**
         * Key looked up in each period's types map.
         */
        private const val YELLOW_CARD = 4

        fun newInstance(matchId: String?) = YellowCardFragment().also {
            val args = Bundle()
            // A null id is stored as an empty string, so matchId's getString gets a non-null
            // value.
            args.putString(BUNDLE_KEY_MATCH_ID, matchId ?: "")
            it.arguments = args
        }

    }

}
