/*
 * Shows one team's header, favorite and notification controls, a season picker and a pager of
 * results, fixtures and standings tabs. On view creation it asks the view model for the header,
 * season detail and favorite state, then observes that LiveData to fill the toolbar and header.
 * The season choice and team name live in companion-object LiveData, so every instance of this
 * class shares them for the life of the process. When season detail arrives, the ids of the
 * selected season group are written into the arguments bundle, and the pager is built once.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.data.remote.response.TeamSeasonDetailResponse
import com.zendenor.futbolverileri.databinding.FragmentTeamDetailBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import com.zendenor.futbolverileri.features.teamdetail.TeamDetailFragmentArguments
import com.zendenor.futbolverileri.features.teamdetail.ui.adapter.TeamDetailPagerAdapter
import com.zendenor.futbolverileri.features.teamdetail.ui.adapter.TeamDetailTabs
import com.zendenor.futbolverileri.features.util.url
import com.zendenor.futbolverileri.util.LogoUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * Has an injectable no-argument constructor; instance() is the path that sets the team id
 * argument.
 */
class TeamDetailFragment @Inject constructor() : BaseFragment<TeamDetailViewModel, FragmentTeamDetailBinding>() {

    override fun getViewModel(): Class<TeamDetailViewModel> =
        TeamDetailViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_team_detail
    private lateinit var teamDetailPagerAdapter: TeamDetailPagerAdapter
    /**
     * One dialog per fragment; the isAdded check on the season button relies on reusing this same
     * object.
     */
    val bottomFragment = TeamDetailBottomSheetDialogFragment()
    /**
     * Holds the season ids of the currently selected season group; it is cleared whenever season
     * detail arrives and refilled by the matching group's observer.
     */
    val seasonIds = arrayListOf<String>()
    /**
     * Only appended to in this code, once per named season group on each season detail emission.
     */
    val seasonName = arrayListOf<String>()
    /**
     * Lazy, so the context is read on first use after attach; this id is the device key for remote
     * favorite and notification calls.
     */
    private val deviceId: String by lazy {
        Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Read from the bundle once and then cached, so later writes to the same key in arguments do
     * not change this value.
     */
    private val args: TeamDetailFragmentArguments? by lazy {
        arguments?.getParcelable(
            BUNDLE_KEY_IDS_ID
        )
    }

    companion object {

        private const val BUNDLE_KEY_IDS_ID = "BUNDLE_KEY_IDS_ID"
        /**
         * These are process-wide, so a newly opened team first sees the values left by the
         * previous one until its own data replaces them.
         */
        val listItems = MutableLiveData<TeamSeasonDetailResponse?>()
        val selectedSeasonLiveData = MutableLiveData<String?>()
        val teamName = MutableLiveData<String?>()

        /**
         * The argument captures whatever teamName holds at creation, which may be null or another
         * team's name, along with the new fragment's empty seasonIds list.
         */
        fun instance(teamId: String): TeamDetailFragment {
            return TeamDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        BUNDLE_KEY_IDS_ID,
                        TeamDetailFragmentArguments(teamId, teamName.value, seasonIds)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter per view creation has empty tabs, so setupPagerAdapter builds the pager
        // again for a recreated view.
        teamDetailPagerAdapter = TeamDetailPagerAdapter(this)

        with(binding) {
            toolbarIncluded.buttonBack.setOnClickListener {
                multipleStackNavigator?.goBack()
            }
        }

        with(viewModel) {
            // With no arguments, an empty string is sent as the team id.
            getTeamDetailHeader(args?.teamId ?: "")
            getTeamSeasonDetail(args?.teamId ?: "")
            getFavoriteTeam(deviceId)
            getFavoriteTeamToLocal()

            // Seeds the favorite flag from the view model's local check before any remote answer
            // arrives.
            isFavorite.value = isFavorite(args?.teamId ?: "")

            binding.toolbarIncluded.buttonIsFavorite.setOnClickListener {
                // Each tap updates both the remote store, keyed by device, and the local store.
                if (isFavorite.value == true) {
                    deleteFavoriteTeam(deviceId, args?.teamId ?: "")
                    deleteFavoriteTeamToLocal(args?.teamId ?: "")
                } else {
                    addFavoriteTeam(args?.teamId ?: "", deviceId)
                    addFavoriteTeamToLocal(args?.teamId ?: "")
                }
            }
            // The notification button is shown only while the team is a favorite.
            isFavorite.observe(viewLifecycleOwner) {
                if (it) {
                    binding.toolbarIncluded.buttonIsFavorite.setImageResource(R.drawable.ic_favorite)
                    binding.toolbarIncluded.notificationBackground.visibility = View.VISIBLE
                } else {
                    binding.toolbarIncluded.buttonIsFavorite.setImageResource(R.drawable.ic_unfavorite)
                    binding.toolbarIncluded.notificationBackground.visibility = View.GONE
                }
            }
            binding.toolbarIncluded.notificationBackground.setOnClickListener {
                multipleStackNavigator?.start(
                    MatchNotificationPreferencesFragment.newInstance(args?.teamId ?: "", "OPENED_FOR_TEAM", deviceId)
                )
            }
            // Publishes the team name to the shared LiveData, and wires the season picker only
            // after a header has loaded.
            teamHeaderDetail.observe(viewLifecycleOwner) {
                teamName.value = it.name
                binding.imageViewCountryLogo.url(LogoUtil.getLogoUrlForLeagueArea(it.countryId))
                binding.textViewCountry.text = it.country
                binding.textViewHome.text = it.name
                binding.imageViewHomeLogo.url(LogoUtil.getLogoUrlForTeam(it.id ?: ""))
                binding.selectSeasonName.setOnClickListener {
                    // Skipping when the dialog is already added stops a second show() of the same
                    // dialog fragment.
                    if (bottomFragment.isAdded) {
                        return@setOnClickListener
                    } else {
                        bottomFragment.show(childFragmentManager, "WhatIsThat")
                    }
                }
            }

            teamSeasonDetail.observe(viewLifecycleOwner) {
                // The first season group is picked when none of this team's groups is selected yet,
                // so an earlier choice is kept only while it is one of them.
                if (it.seasonGroups?.none { group -> group.name == selectedSeasonLiveData.value } != false)
                {
                    selectedSeasonLiveData.value = it.seasonGroups?.firstOrNull()?.name
                    binding.selectSeasonName.text = selectedSeasonLiveData.value
                }
                listItems.value = it
                // Example: groups "A" and "B" with "B" selected keep "B"; the observer for "B"
                // then refills seasonIds with that group's ids.
                seasonIds.clear()
                it.seasonGroups?.forEach { response ->
                    response.name?.let { seasonName.add(it) }

                    // Each emission of season detail registers one more observer per group;
                    // observe delivers the current value at once, so the selected group's ids load
                    // right away.
                    selectedSeasonLiveData.observe(viewLifecycleOwner) {
                        binding.selectSeasonName.text = selectedSeasonLiveData.value
                        if (selectedSeasonLiveData.value == response.name){
                            seasonIds.clear()
                            response.seasons?.forEach { season ->
                                seasonIds.add("${season.seasonId}")
                            }

                            // Rewrites the bundle with the current team name and season ids for
                            // anything that reads arguments later.
                            arguments?.putParcelable(
                                BUNDLE_KEY_IDS_ID,
                                TeamDetailFragmentArguments(args?.teamId, teamName.value, seasonIds)
                            )
                        }
                    }
                }

                // After the first build this call does nothing, because the tabs are no longer
                // empty.
                setupPagerAdapter()
            }
        }
        // Shows the shared selection at once, before season detail arrives.
        binding.selectSeasonName.text = selectedSeasonLiveData.value
    }

    /**
     * Needs the view to exist and args to be non-null; the !! operators throw otherwise.
     */
    fun setupPagerAdapter() {
        if (teamDetailPagerAdapter.tabs.isEmpty()) {
            with(binding.teamDetailViewPager) {
                val viewPager = view?.findViewById<ViewPager2>(R.id.team_detail_view_pager)
                val tabLayout = view?.findViewById<TabLayout>(R.id.tabLayoutTeamDetail)
                // A limit of 10 covers all three pages, so none is destroyed when swiped away.
                offscreenPageLimit = 10
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = teamDetailPagerAdapter
                // Tab titles come from the adapter per position, so the tabs list must match the
                // positions the adapter reports.
                TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                    tab.text = teamDetailPagerAdapter.getTabTitle(requireContext(), position)
                }.attach()
            }

            // Setup Tabs
            teamDetailPagerAdapter.tabs = listOf(
                TeamDetailTabs.Results(args!!),
                TeamDetailTabs.Fixtures(args!!),
                TeamDetailTabs.Standings(args!!)
            )
        }
    }
}
