/*
 * Hosts the standings tab of a team's detail screen. It reads the team arguments from its bundle
 * and reloads standings whenever the shared selected season changes. It then switches between the
 * list, a loading view and an empty view according to the view model's LiveData. All observers are
 * tied to viewLifecycleOwner, so they stop when the fragment's view is destroyed.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import android.os.Bundle
import android.view.View
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentTeamDetailStandingsBinding
import com.zendenor.futbolverileri.features.teamdetail.TeamDetailFragmentArguments
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailViewModel
import com.zendenor.futbolverileri.util.extension.observeNonNull
import javax.inject.Inject

class TeamDetailStandingsFragment : BaseFragment<TeamDetailViewModel, FragmentTeamDetailStandingsBinding>() {

    @Inject
    lateinit var teamDetailStandingsAdapter: TeamDetailStandingsAdapter

    /**
     * This is null when the fragment was not built through newInstance, and the request below then
     * falls back to an empty team id.
     */
    internal val args by lazy { arguments?.getParcelable<TeamDetailFragmentArguments>(BUNDLE_KEY_IDS_ID) }

    override fun getLayoutId() = R.layout.fragment_team_detail_standings

    override fun getViewModel(): Class<TeamDetailViewModel> = TeamDetailViewModel::class.java

    override fun onResume() {
        super.onResume()
        // Rebinds every visible row, so header holders rebuild their view state, including the
        // adapter position they capture at bind time.
        teamDetailStandingsAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            teamDetailStandingsRecyclerview.adapter = teamDetailStandingsAdapter
            // Each non-null season emission starts a fresh standings request for this team.
            TeamDetailFragment.selectedSeasonLiveData.observeNonNull(
                viewLifecycleOwner,
                {
                    viewModel.apply {
                        // The ids value's string form is stripped of brackets and spaces, so a
                        // list that prints as [12, 34] is sent as "12,34".
                        getTeamDetailStandings(args?.teamId.orEmpty(), args?.ids.toString().replace("[", "").replace("]", "").replace(" ", ""))
                    }.teamDetailStandings.observeNonNull(
                        viewLifecycleOwner,
                        { standingList ->
                            // An empty season is submitted too, so the last season's rows go.
                            teamDetailStandingsAdapter.submitList(standingList)
                            if (standingList.isNullOrEmpty()) {
                                viewModel.setEmptyState()
                            } else {
                                // The empty view is hidden directly here, while only the empty
                                // case goes through the view model.
                                emptyIncluded.viewState = LayoutEmptyViewState(false)
                            }
                        },
                    )
                },
            )
            viewModel.apply {
                loadingStateLiveData.observeNonNull(
                    viewLifecycleOwner,
                    {
                        loadingIncluded.viewState = LayoutLoadingViewState(it)
                        // Applies the new loading state to the layout at once instead of waiting
                        // for the next frame.
                        executePendingBindings()
                    },
                )

                emptyStateLiveData.observeNonNull(
                    viewLifecycleOwner,
                    {
                        binding.emptyIncluded.viewState = LayoutEmptyViewState(it)
                        executePendingBindings()
                    },
                )
            }
        }
    }

    companion object {
        private const val BUNDLE_KEY_IDS_ID = "BUNDLE_KEY_IDS_ID"

        /**
         * Stores the arguments under the same key that args reads back.
         */
        fun newInstance(
            arguments: TeamDetailFragmentArguments,
        ) = TeamDetailStandingsFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_IDS_ID, arguments)
            }
        }
    }
}
