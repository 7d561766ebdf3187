/*
 * Shows one match's timeline events in a list, taking the match id from its arguments. Once the
 * view exists, it attaches a new adapter, observes the view model's loading, empty and list state
 * against the view lifecycle, and then starts the fetch. The adapter must be set up first because
 * the list observer submits into it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui

import android.os.Bundle
import android.view.View

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentTimelineBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter.TimelineAdapter
import com.zendenor.futbolverileri.util.extension.observeNonNull

import kotlinx.coroutines.Job

class TimelineFragment : BaseFragment<TimelineViewModel, FragmentTimelineBinding>() {

    companion object {
        private const val BUNDLE_KEY = "BUNDLE_KEY"

        fun newInstance(matchId: String) = TimelineFragment().apply {
            arguments = Bundle().apply {
                // matchId reads this value back; without these arguments requireArguments throws,
                // and a missing string fails the !! on first access.
                putString(BUNDLE_KEY, matchId)
            }
        }
    }

    lateinit var timelineAdapter: TimelineAdapter

    /**
     * This is resolved on first use inside setUpViewModel and reused after that.
     */
    private val matchId: String by lazy {
        requireArguments().getString(BUNDLE_KEY)!!
    }

    override fun getLayoutId(): Int = R.layout.fragment_timeline

    override fun getViewModel(): Class<TimelineViewModel> = TimelineViewModel::class.java

    /**
     * This runs again whenever the view is recreated, which builds a new adapter and starts
     * another fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpViewModel()
    }

    private fun setUpView() {
        timelineAdapter = TimelineAdapter()
        binding.recyclerView.adapter = timelineAdapter
    }

    /**
     * The fetch job is the last expression and becomes the return value; onViewCreated ignores it.
     */
    private fun setUpViewModel(): Job = with(viewModel) {
        loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.viewState = LayoutLoadingViewState(it)
        }
        emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.emptyIncluded.viewState = LayoutEmptyViewState(it)
        }
        listItems.observeNonNull(viewLifecycleOwner) {
            timelineAdapter.submitList(it)
        }
        fetchTimeline(matchId)
    }
}
