/*
 * Shows a match lineup in a RecyclerView. newInstance stores the two Match arguments in the
 * bundle, and LineupModule reads them back for injection. onViewCreated first builds the adapter,
 * then wires LiveData observers for loading, empty and list states, and finally asks the view
 * model to fetch the lineup.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentLinearRecyclerviewBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter.LineupAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.bumptech.glide.Glide

class LineupFragment : BaseFragment<LineupViewModel, FragmentLinearRecyclerviewBinding>() {

    companion object {
        /**
         * These keys must match the literal strings LineupModule uses when it reads the arguments
         * back.
         */
        const val EXTRA_HOME_TEAM = "homeTeam"
        const val EXTRA_AWAY_TEAM = "awayTeam"

        fun newInstance(homeTeam: Match, awayTeam: Match): LineupFragment {
            return LineupFragment().apply {
                arguments = bundleOf(
                    EXTRA_HOME_TEAM to homeTeam,
                    EXTRA_AWAY_TEAM to awayTeam
                )
            }
        }
    }

    override fun getViewModel(): Class<LineupViewModel> = LineupViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_linear_recyclerview

    /**
     * Assigned in setUpView; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var lineupAdapter: LineupAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the listItems observer calls lineupAdapter.submitList, so the adapter
        // must exist before setUpViewModel runs.
        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        // Glide.with(this) ties image requests to this fragment's lifecycle.
        lineupAdapter = LineupAdapter(Glide.with(this))

        binding.recyclerView.run {
            adapter = lineupAdapter
        }
    }

    private fun setUpViewModel() = viewModel.run {
        loadingStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
            binding.loadingIncluded.viewState = LayoutLoadingViewState(state)
        }

        emptyStateLiveData.observeNonNull(viewLifecycleOwner) { state ->
            binding.emptyIncluded.viewState = LayoutEmptyViewState(state)
        }

        listItems.observeNonNull(viewLifecycleOwner) { items ->
            lineupAdapter.submitList(items)
        }

        // This runs on every onViewCreated, so recreating the view starts a new fetch.
        fetchLineup()
    }
}
