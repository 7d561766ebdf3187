/*
 * Shows one league: a header with the league and country names and logos, a favourite toggle, and
 * a pager of standings, results and fixtures tabs. The LeagueDetailFragmentArgument that
 * newInstance stores in the bundle is read back and injected into args, which every view setup
 * step uses. onViewCreated asks the view model for favourite leagues, then binds the favourite
 * icon to isFavorite, then builds the views. The favourite button and icon form a loop: clicks go
 * to the view model, and the icon changes only when isFavorite emits.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.databinding.FragmentLeagueDetailBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.adapter.LeagueDetailViewPagerAdapter
import com.zendenor.futbolverileri.features.leaguedetail.ui.fixture.ui.FixtureFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.fixture.ui.FixtureFragmentArgument
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.ResultsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.ResultsFragmentArgument
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragmentArgument
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.bumptech.glide.Glide
import javax.inject.Inject

class LeagueDetailFragment :
        BaseFragment<LeagueDetailViewModel, FragmentLeagueDetailBinding>() {

    companion object {
        const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the argument under BUNDLE_KEY, the key LeagueDetailModule's provideArguments
         * reads back, so a fragment created without this method fails when args is provided.
         */
        fun newInstance(leagueDetailFragmentArgument: LeagueDetailFragmentArgument) =
                LeagueDetailFragment().apply {
                    arguments =
                            Bundle().apply {
                                putParcelable(BUNDLE_KEY, leagueDetailFragmentArgument)
                            }
                }
    }

    /**
     * Being lateinit, it throws if setUpView runs before injection has filled it.
     */
    @Inject lateinit var args: LeagueDetailFragmentArgument
    private lateinit var leagueDetailViewPagerAdapter: LeagueDetailViewPagerAdapter

    override fun getLayoutId() = R.layout.fragment_league_detail

    override fun getViewModel() = LeagueDetailViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested before observing isFavorite so the toolbar icon can show the league's stored
        // favourite state once loaded.
        viewModel.getFavoriteLeagues()

        // observeNonNull skips null emissions, and tying it to viewLifecycleOwner stops updates
        // after the view is destroyed.
        viewModel.isFavorite.observeNonNull(viewLifecycleOwner, Observer { isFavorite ->
            binding.toolbarIncluded.buttonIsFavorite.setImageResource(
                if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_unfavorite
            )
        })
        setUpView()
    }

    private fun setUpView() = binding.run {
        toolbarIncluded.buttonBack.setOnClickListener {
            // The safe call makes the back button do nothing when no navigator is attached.
            multipleStackNavigator?.goBack()
        }

        binding.toolbarIncluded.buttonIsFavorite.setOnClickListener {
            viewModel.onFavoriteClicked()
        }

        textViewLeague.text = args.leagueName
        textViewCountry.text = args.areaName

        // One Glide request manager bound to this fragment loads both logos, so the loads follow
        // the fragment's lifecycle.
        val rm = Glide.with(this@LeagueDetailFragment)
        rm.load(LogoUtil.getLogoUrlForCompetition(args.leagueId)).into(imageViewLeagueFlag)
        rm.load(LogoUtil.getLogoUrlForLeagueArea(args.areaId)).into(imageViewCountryFlag)

        // The child fragment manager makes the tab fragments children of this fragment. Each tab
        // gets the same league and season ids from args.
        leagueDetailViewPagerAdapter = LeagueDetailViewPagerAdapter(childFragmentManager)
        val standings = requireContext().getString(R.string.standings)
        leagueDetailViewPagerAdapter.addFragment(
                standings,
                StandingsFragment.newInstance(StandingsFragmentArgument(args.leagueId, args.seasonId))
        )

        val results = requireContext().getString(R.string.results)
        leagueDetailViewPagerAdapter.addFragment(
                results,
                ResultsFragment.newInstance(ResultsFragmentArgument(args.leagueId, args.seasonId))
        )

        val fixture = requireContext().getString(R.string.fixtures)
        leagueDetailViewPagerAdapter.addFragment(
            fixture,
            FixtureFragment.newInstance(FixtureFragmentArgument(args.leagueId, args.seasonId))
        )

        val viewPager = binding.viewPager
        viewPager.adapter = leagueDetailViewPagerAdapter
        // With three tabs, a limit of 3 keeps all pages alive when the user switches tabs, instead
        // of recreating them.
        viewPager.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(viewPager)
    }
}
