/*
 * Shows one match's detail screen: a header with logos, names, score and status, and a tab pager
 * below it. onViewCreated creates the Glide request manager, then wires the pager and buttons,
 * then observes the view model. The match observer fills the header on every emission but builds
 * the tab list only once. The view model's match refresh timer is switched on in onStart and off
 * in onStop. Team names go into companion-level LiveData shared by all instances and are cleared
 * in onPause, while each instance keeps its own team ids for the header's team links.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.base.ui.BaseFragment
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.ui.LayoutEmptyViewState
import com.zendenor.futbolverileri.common.ui.LayoutLoadingViewState
import com.zendenor.futbolverileri.databinding.FragmentMatchDetailBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragmentArgument
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.BetTips
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Forum
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.H2H
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Lineups
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Standings
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Statistics
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Stats
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Summary
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailTab.Timeline
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailViewModel.NotificationButtonStatus
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.MatchNotificationPreferencesFragment
import com.zendenor.futbolverileri.features.matches.ui.getMatchStatusForTwoLines
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.BottomNavigationVisibilityEvent
import com.zendenor.futbolverileri.util.extension.observeNonNull
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.tabs.TabLayoutMediator

class MatchDetailFragment : BaseFragment<MatchDetailViewModel, FragmentMatchDetailBinding>() {

    /**
     * Read lazily from the bundle that newInstance fills. The non-null assertion throws if the
     * fragment was created without that argument. Every tab and the notification screen are keyed
     * by its matchId.
     */
    val matchDetailFragmentArgument: MatchDetailFragmentArgument by lazy {
        requireArguments().getParcelable<MatchDetailFragmentArgument>(BUNDLE_KEY)!!
    }

    private lateinit var matchDetailViewPagerAdapter: MatchDetailPagerAdapter
    private lateinit var requestManager: RequestManager
    /**
     * Per-instance ids fed by the match observer. They stay null until the first match arrives, so
     * a header tap before then passes the empty fallback id instead.
     */
    private var homeTeamId = MutableLiveData<String>()
    private var awayTeamId = MutableLiveData<String>()

    override fun getLayoutId() = R.layout.fragment_match_detail

    override fun getViewModel() = MatchDetailViewModel::class.java

    companion object {

        /**
         * These name holders live in the companion object, so every instance of this fragment
         * shares them. The most recent match emission from any instance overwrites them, and other
         * screens can read the names without holding a fragment reference. The team ids that the
         * header opens are each instance's own, so they stay with the match this screen shows.
         */
        var homeTeamName = MutableLiveData<String>()
        var awayTeamName = MutableLiveData<String>()

        private const val BUNDLE_KEY = "BUNDLE_KEY"

        /**
         * Stores the argument under BUNDLE_KEY so it is kept with the fragment's arguments and
         * read back by matchDetailFragmentArgument.
         */
        fun newInstance(matchDetailFragmentArgument: MatchDetailFragmentArgument) =
            MatchDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY, matchDetailFragmentArgument)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpViewModel, because the match observer calls loadMatchStatus, which
        // loads logos through this request manager. Glide.with(this) ties those loads to this
        // fragment's lifecycle.
        requestManager = Glide.with(this)
        // setUpView creates the adapter whose tab list the match observer checks, so it has to
        // come before setUpViewModel.
        setUpView()
        setUpViewModel()
    }

    /**
     * Called when view becomes visible to user. Starts the timer for fetching the match.
     */
    override fun onStart() {
        super.onStart()
        viewModel.startStopTimerForFetchingMatch(true)
    }

    /**
     * Called when view is not visible anymore. Stops the timer for fetching the match and posts an
     * event to make bottom navigation visible again.
     */
    override fun onStop() {
        super.onStop()
        viewModel.startStopTimerForFetchingMatch(false)
        postEvent(BottomNavigationVisibilityEvent(true))
    }

    /**
     * Creates and attaches view pager adapter.
     * Initializes UI components and their listeners.
     */
    private fun setUpView() = with(binding) {
        matchDetailViewPagerAdapter = MatchDetailPagerAdapter(this@MatchDetailFragment)
        viewPager.let {
            // The pager holds at most nine tabs (Summary, Lineups, Statistics, Timeline, H2H,
            // Forum, Standings, BetTips, Stats), so a limit of 10 keeps every tab page alive
            // rather than recreating pages on swipes.
            it.offscreenPageLimit = 10
            it.adapter = matchDetailViewPagerAdapter
        }
        // Titles are asked from the adapter by position, so they follow whatever tab list the
        // match observer assigns.
        TabLayoutMediator(tabLayout, binding.viewPager) { tab, position ->
            tab.text = matchDetailViewPagerAdapter.getTabTitle(requireContext(), position)
        }.attach()

        // The safe call means a tap does nothing when no navigator is available.
        buttonBack.setOnClickListener {
            multipleStackNavigator?.goBack()
        }

        buttonFavorite.setOnClickListener { viewModel.onFavoriteClicked() }
        buttonNotification.setOnClickListener {
            multipleStackNavigator?.start(
                MatchNotificationPreferencesFragment.newInstance(
                    matchDetailFragmentArgument.matchId,
                    MatchNotificationPreferencesFragment.OPENED_FOR_MATCH,
                    ""
                )
            )
        }
        // Opens team detail with the id from the latest match emission, not the one the screen
        // first showed.
        textViewHome.setOnClickListener {
            multipleStackNavigator?.start(TeamDetailFragment.instance(homeTeamId.value ?: ""))
        }
        textViewAway.setOnClickListener {
            multipleStackNavigator?.start(TeamDetailFragment.instance(awayTeamId.value ?: ""))
        }
    }

    /**
     * Observes LiveData fields, binds widgets on the view and changes UI when it is necessary.
     */
    private fun setUpViewModel() = with(viewModel) {
        loadingStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.loadingIncluded.setViewState(LayoutLoadingViewState(it))
        }

        emptyStateLiveData.observeNonNull(viewLifecycleOwner) {
            binding.emptyIncluded.setViewState(LayoutEmptyViewState(it))
        }

        isFavorite.observeNonNull(viewLifecycleOwner) {
            binding.buttonFavorite.setImageResource(if (it) R.drawable.ic_favorite else R.drawable.ic_unfavorite)
        }

        notificationButtonStatus.observeNonNull(viewLifecycleOwner) { status ->
            when (status) {
                NotificationButtonStatus.Hidden -> binding.buttonNotification.visibility =
                    View.GONE
                NotificationButtonStatus.Passive -> {
                    binding.buttonNotification.visibility = View.VISIBLE
                    binding.buttonNotification.setImageResource(R.drawable.ic_bell)
                }
                NotificationButtonStatus.Active -> {
                    binding.buttonNotification.visibility = View.VISIBLE
                    binding.buttonNotification.setImageResource(R.drawable.ic_bell_selected)
                }
            }
        }

        // Each emission refreshes the shared team names, this screen's team ids and the header
        // before any tab work runs.
        match.observeNonNull(viewLifecycleOwner) {
            homeTeamName.value = it.homeTeam
            awayTeamName.value = it.awayTeam
            homeTeamId.value = it.homeTeamId
            awayTeamId.value = it.awayTeamId
            // The status header and pager are made visible only once a match has arrived.
            binding.containerMatchStatus.visibility = View.VISIBLE
            binding.containerPager.visibility = View.VISIBLE
            loadMatchStatus(it)
            // Tabs are built only once, from the first match received
            if (matchDetailViewPagerAdapter.tabs.isEmpty()) {
                // Summary, H2H, Forum and Stats are always added, and the other tabs depend on the
                // first match. Example: a match that has not started, with no lineups and no
                // competitionId, yields four tabs: Summary, H2H, Forum, Stats.
                val tabs = mutableListOf<MatchDetailTab>()
                tabs.add(Summary(matchDetailFragmentArgument.matchId))
                if (it.lineups == true) {
                    tabs.add(Lineups(matchDetailFragmentArgument.matchId, it, it))
                }
                // Only the first match is checked here. A match that goes live while this view
                // exists keeps a tab list without Statistics and Timeline until the view is
                // recreated with a new adapter.
                if (it.live == true || it.ended == true) {
                    tabs.add(Statistics(matchDetailFragmentArgument.matchId))
                }
                if (it.live == true || it.ended == true) {
                    tabs.add(Timeline(matchDetailFragmentArgument.matchId))
                }
                tabs.add(H2H(matchDetailFragmentArgument.matchId))
                tabs.add(Forum(matchDetailFragmentArgument.matchId))
                if (it.competitionId != null) {
                    tabs.add(
                        Standings(
                            matchDetailFragmentArgument.matchId,
                            StandingsFragmentArgument(it.competitionId!!, it.seasonId!!)
                        )
                    )
                }
                // Both conditions are needed. The locale country is checked only once, when the
                // tabs are built.
                if (it.iddaaTips == true && LocaleHelper.getCountry() == "Turkey") {
                    tabs.add(BetTips(matchDetailFragmentArgument.matchId))
                }
                tabs.add(Stats(matchDetailFragmentArgument.matchId))
                // This assignment is what the isEmpty check reads on later emissions, so the block
                // runs once per adapter instance.
                matchDetailViewPagerAdapter.tabs = tabs
            }
        }
    }

    /**
     * Shows the basic properties of a match; team logos, team names, score and match status.
     */
    private fun loadMatchStatus(match: Match) = with(binding) {

        requestManager.load(match.homeTeamLogoUrl).placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(imageViewHomeLogo)
        // Names, logos and score are set on every emission, so the header tracks the latest match
        // even though the tabs stay fixed.
        textViewHome.text = match.homeTeam

        requestManager.load(match.awayTeamLogoUrl).placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(imageViewAwayLogo)
        textViewAway.text = match.awayTeam

        val context = root.context
        textViewMatchStatus.text = match.getMatchStatusForTwoLines(context)
        textViewMatchStatus.setTextColor(
            if (match.live == true) {
                ContextCompat.getColor(context, R.color.color_text_red)
            } else {
                ContextCompat.getColor(context, R.color.color_dusk)
            }
        )
        // Matches without a played score (not started, cancelled or postponed) show a fixed
        // placeholder instead of match.score.
        textViewScore.text =
            if (match.notStarted == true || match.cancelled == true || match.postponed == true) {
                "  v  "
            } else {
                match.score
            }

        // Uses the same rule as the status text, red while live and dusk otherwise, so the two
        // always change colour together.
        textViewScore.setTextColor(
            if (match.live == true) {
                ContextCompat.getColor(context, R.color.color_text_red)
            } else {
                ContextCompat.getColor(context, R.color.color_dusk)
            }
        )

        // A null half-time score becomes empty text. Because the header views are reused, this
        // clears any value left from an earlier emission.
        textViewHalfTimeScore.text = match.getFormattedFirstHalfScore(context) ?: ""
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared names each time this screen pauses. They stay empty until a match
        // observer writes them again.
        homeTeamName.value = ""
        awayTeamName.value = ""
    }
}
