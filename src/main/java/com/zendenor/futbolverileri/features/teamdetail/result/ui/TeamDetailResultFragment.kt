/*
 * Displays a team's match results in a list backed by a TeamDetailViewModel. newInstance stores
 * the arguments parcelable under a single bundle key, and args reads it back lazily. Whenever
 * TeamDetailFragment's shared season live data emits, the fragment requests matches for the team
 * id and the joined ids, then observes the matches to fill the adapter and switch the empty
 * layout. Loading and empty state live data drive the two included layouts.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.os.Bundle
import android.view.View

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentTeamDetailResultBinding
import com.zendenor.futbolverileri.features.teamdetail.TeamDetailFragmentArguments
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailViewModel
import com.zendenor.futbolverileri.util.extension.observeNonNull

import javax.inject.Inject

class TeamDetailResultFragment @Inject constructor() :
    BaseFragment<TeamDetailViewModel, FragmentTeamDetailResultBinding>() {

    @Inject
    lateinit var teamDetailResultAdapter: TeamDetailResultAdapter

    /**
     * Null when no arguments were set or the key is absent; the request then sends an empty team
     * id.
     */
    private val args: TeamDetailFragmentArguments? by lazy {
        arguments?.getParcelable(BUNDLE_KEY_IDS_ID)
    }

    companion object {
        const val BUNDLE_KEY_IDS_ID = "BUNDLE_KEY_IDS_ID"

        fun newInstance(args: TeamDetailFragmentArguments?) =
            TeamDetailResultFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_IDS_ID, args)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.teamDetailResultRecyclerview.adapter = teamDetailResultAdapter

        // For example, ids [12, 34] print as "[12, 34]" and become "12,34".
        TeamDetailFragment.selectedSeasonLiveData.observe(viewLifecycleOwner) {
            // The ids list is sent as a plain comma-separated string without brackets or spaces
            viewModel.getTeamDetailMatchesByLeague(
                    args?.teamId ?: "",
                    args?.ids.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(" ", "")
                )
            viewModel.teamDetailMatches.observe(viewLifecycleOwner) { list ->
                teamDetailResultAdapter.submitList(list)
                // The empty layout is shown through setEmptyState and the emptyStateLiveData
                // observer below, but hidden directly here.
                if (list.isNullOrEmpty()) {
                    viewModel.setEmptyState()
                } else {
                    binding.emptyIncluded.setViewState(LayoutEmptyViewState(false))
                }

                // Rebinds every row, so the position stored in each row's view state is refreshed.
                teamDetailResultAdapter.notifyDataSetChanged()
            }
        }


        // executePendingBindings applies the new state at once rather than on the next frame.
        viewModel.loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(it))
            binding.executePendingBindings()
        }

        viewModel.emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.emptyIncluded.setViewState(LayoutEmptyViewState(it))
            binding.executePendingBindings()
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_team_detail_result

    override fun getViewModel(): Class<TeamDetailViewModel> = TeamDetailViewModel::class.java

}
