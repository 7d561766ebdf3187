/*
 * Drives the match list screen. It loads leagues and their matches for a chosen date, refreshes
 * live stats on a repeating timer, and turns the result into rows for a full list and a favorites
 * list. Fetch results from MatchesUseCase go into the shared `_leagues` list. `generateListItems`
 * then filters and sorts that list, using the current filter options and user preferences, and
 * publishes LiveData. User toggles, date picks, favorite clicks and EventBus events change the
 * filters or favorites and rebuild the rows. The view model registers with EventBus when created
 * and unregisters when cleared.
 */
package com.zendenor.futbolverileri.features.matches.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.StatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.MatchSortType
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.model.v3.logoUrl
import com.zendenor.futbolverileri.common.domain.usecase.FavoriteUseCase
import com.zendenor.futbolverileri.common.domain.usecase.FetchGeoUseCase
import com.zendenor.futbolverileri.common.domain.usecase.MatchFavoriteStatusChanged
import com.zendenor.futbolverileri.common.domain.usecase.MatchNotificationPreferencesUseCase
import com.zendenor.futbolverileri.common.domain.usecase.UserPreferencesUseCase
import com.zendenor.futbolverileri.features.leaguefilter.ui.event.LeagueFilterSelectedItemEvent
import com.zendenor.futbolverileri.features.matches.domain.BannerAdUseCase
import com.zendenor.futbolverileri.features.matches.domain.MatchesUseCase
import com.zendenor.futbolverileri.features.matches.ui.edit.MatchFilterSortOptionsEditedEvent
import com.zendenor.futbolverileri.features.teamdetail.domain.TeamDetailUseCase
import com.zendenor.futbolverileri.features.util.LayoutAppBannerAdViewState
import com.zendenor.futbolverileri.util.extension.format
import com.zendenor.futbolverileri.util.extension.requireValue
import com.zendenor.futbolverileri.util.extension.updateWith
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MatchesViewModel
@Inject constructor(
    private val matchesUseCase: MatchesUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val teamFavoriteUseCase: TeamDetailUseCase,
    private val bannerAdUseCase: BannerAdUseCase,
    private val fetchGeoUseCase: FetchGeoUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val notificationPreferencesUseCase: MatchNotificationPreferencesUseCase
) : BaseViewModel() {

    // Holds the single pending timer tick, so that scheduling a new tick can cancel the old one
    // first.
    private var fetchMatchesTimerJob: Job? = null
    // Gate checked by `scheduleTimerForFetchingMatches`. While false, fetch results do not queue
    // another tick.
    private var isTimerStarted = false
    // Only the latest list build may publish rows; each rebuild cancels the previous build through
    // this handle.
    private var generateListItemsJob: Job? = null
    // Counts timer ticks and picks which fetch a tick runs. It is only incremented, never reset,
    // so the league-reload cycle continues across stops and restarts of the timer.
    var delayCount = 0

    val bannerAdLiveData = MutableLiveData<LayoutAppBannerAdViewState>()
    private val _listItems = MutableLiveData<List<MatchListItem>>()
    val listItems: LiveData<List<MatchListItem>> = _listItems
    private val _favoriteMatchesListItems = MutableLiveData<List<MatchListItem>>()
    val favoriteMatchesListItems: LiveData<List<MatchListItem>> = _favoriteMatchesListItems
    private val _filterOptions = MutableLiveData(MatchListFilterOptions())
    val filterOptions: LiveData<MatchListFilterOptions> = _filterOptions
    // Starts from the stored display preference. `onMatchFilterSortOptionsEdited` re-reads it
    // after settings change.
    private val _showBetFilterOptions = MutableLiveData(userPreferencesUseCase.displayPreferences.showIddaa)
    val showBetFilterOptions: LiveData<Boolean> = _showBetFilterOptions

    private val _leagues = mutableListOf<League>()
    // Read-only view of the same mutable list, so callers see every clear and addAll made on
    // `_leagues`.
    val leagues: List<League> = _leagues

    // Matches with a null id all share the "" key. With duplicate keys, `associateBy` keeps the
    // last match it meets.
    private fun mapIdToMatchItem(): Map<String, Match> =
            _leagues.flatMap { it.matches }
                    .associateBy { it.id ?: "" }

    init {
        fetchGeo()
        fetchBannerAd()

        // Favorite matches and teams are prepared here, before any fetch can run
        // `generateListItems`, which queries them.
        favoriteUseCase.initialize()
        teamFavoriteUseCase.getFavoriteTeamLocal()

        // Registration makes the `@Subscribe` methods below receive events. It must be balanced by
        // the unregister call in `onCleared`.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()

        generateListItemsJob?.cancel()

        EventBus.getDefault().unregister(this)
    }

    // `shouldLoadingBeShown` controls only whether a Loading emission shows the spinner. The timer
    // passes `leagues.isEmpty()`, so the spinner appears only while there is no data to show.
    private fun fetchMatchesByLeague(shouldLoadingBeShown: Boolean = false) {
        viewModelScope.launch {
            matchesUseCase
                    .fetchMatchesByLeague(filterOptions.requireValue().date)
                    .collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                setNotEmptyState()
                                setNotLoadingState()
                                // The fetched leagues fully replace the old ones. Later instant
                                // fetches merge their stats into this list.
                                _leagues.clear()
                                _leagues.addAll(response.data)
                                generateListItems()
                                // Success and Error both queue the next tick with the delay, so
                                // the refresh loop continues after a failed fetch. Loading does
                                // not queue one.
                                scheduleTimerForFetchingMatches(true)
                            }
                            is Resource.Loading -> {
                                if (shouldLoadingBeShown) {
                                    setLoadingState()
                                } else {
                                    setNotLoadingState()
                                }
                                setNotEmptyState()
                            }
                            is Resource.Error -> {
                                setEmptyState()
                                setNotLoadingState()
                                // On a failed full fetch the old data is dropped, so the next
                                // timer tick sees no leagues and shows the spinner again.
                                _leagues.clear()
                                scheduleTimerForFetchingMatches(true)
                            }
                        }
                    }
        }
    }

    // Fetches only live stats for the date. On success they are merged into the existing leagues
    // rather than replacing them.
    private fun fetchMatchesByInstant(shouldLoadingBeShown: Boolean = false) {
        viewModelScope.launch {
            matchesUseCase
                    .fetchMatchesByInstant(filterOptions.requireValue().date)
                    .collect { response ->
                        when (response) {
                            is Resource.Success -> {
                                setNotEmptyState()
                                setNotLoadingState()
                                updateMatchesWithInstantData(response.data)
                                generateListItems()
                                scheduleTimerForFetchingMatches(true)
                            }
                            is Resource.Loading -> {
                                if (shouldLoadingBeShown) {
                                    setLoadingState()
                                } else {
                                    setNotLoadingState()
                                }
                                setNotEmptyState()
                            }
                            is Resource.Error -> {
                                // Unlike a failed league fetch, `_leagues` is kept here, so the
                                // previous matches remain available for the next rebuild.
                                setEmptyState()
                                setNotLoadingState()
                                scheduleTimerForFetchingMatches(true)
                            }
                        }
                    }
        }
    }

    // Builds a map from match id to a refreshed copy of the match, then swaps those copies into
    // every league. Stats for ids not present in `_leagues` are dropped. Example: leagues hold
    // matches A and B and the stats arrive for B and C; only B changes, A stays as it was, and C
    // is ignored.
    private fun updateMatchesWithInstantData(statsResponse: List<StatsResponse>) {
        val idToMatchItem = mapIdToMatchItem()
        val idToUpdatedMatchItem = statsResponse
                .mapNotNull { response ->
                    if (response == null) return
                    val match = idToMatchItem[response.id ?: ""] ?: return@mapNotNull null
                    // Only the live-state, card, corner, odds and status fields are overwritten.
                    // All other match fields keep their fetched values.
                    match.copy(
                            acorner = response.acorner,
                            ared = response.ared,
                            ayellow = response.ayellow,
                            cancelled = response.cancelled,
                            ended = response.ended,
                            hcorner = response.hcorner,
                            hred = response.hred,
                            hyellow = response.hyellow,
                            id = response.id,
                            iddaaId = response.iddaaId,
                            iddaaLive = response.iddaaLive,
                            live = response.live,
                            min = response.min,
                            ms1 = response.ms1,
                            ms2 = response.ms2,
                            msX = response.msX,
                            notStarted = response.notStarted,
                            periodId = response.periodId,
                            postponed = response.postponed,
                            st = response.st
                    )
                            .let { (match.id ?: "") to it }
                }
                .toMap()

        // `map` builds the new list in full before `run` clears `_leagues`, so the source is not
        // emptied while it is still being read.
        _leagues
                .map { it.copy(matches = it.matches.replaceWithUpdatedMatches(idToUpdatedMatchItem)) }
                .run { _leagues.clear(); _leagues.addAll(this); }
    }

    // Matches with no entry in the map are returned unchanged.
    private fun List<Match>.replaceWithUpdatedMatches(matchItemMap: Map<String, Match>): List<Match> =
            this.map { matchItemMap[it.id] ?: it }

    // Starting runs a tick with no delay and also fetches live stats straight away. Stopping
    // cancels the pending timer job, and a fetch still in flight no longer reschedules it.
    fun startStopTimerForFetchingMatches(shouldStart: Boolean) {
        isTimerStarted = shouldStart
        if (shouldStart) {
            scheduleTimerForFetchingMatches(false)
            fetchMatchesByInstant()
        } else {
            fetchMatchesTimerJob?.cancel()
        }
    }

    // `withDelay` false fires at once, which is used when the timer starts. Fetch callbacks pass
    // true, which waits `REPEAT_CALL_DELAY_MILLIS` first.
    private fun scheduleTimerForFetchingMatches(withDelay: Boolean) {
        // A fetch that answers after the screen stopped must not start the timer again.
        if (!isTimerStarted) return
        fetchMatchesTimerJob?.cancel()
        // The fetch functions launch their own coroutines in `viewModelScope`. Cancelling this job
        // therefore stops only a tick that is still waiting; a fetch that has already started runs
        // to completion.
        fetchMatchesTimerJob = viewModelScope.launch {
            if (withDelay) {
                delay(REPEAT_CALL_DELAY_MILLIS)
            }
            // Every 24th tick reloads the full league list; the others only refresh live stats
            if (delayCount % 24 == 0) {
                fetchMatchesByLeague(leagues.isEmpty())
            } else {
                fetchMatchesByInstant(leagues.isEmpty())
            }
            delayCount++
        }
    }

    // The filters and preferences are read once, when the build starts. A later change is picked
    // up only by another call, which cancels this build.
    private fun generateListItems() {
        generateListItemsJob?.cancel()
        generateListItemsJob = viewModelScope.launch {
            val filters = filterOptions.requireValue()
            val sortPreferences = userPreferencesUseCase.sortPreferences
            val displayPreferences = userPreferencesUseCase.displayPreferences

            val listItems = mutableListOf<MatchListItem>()
            val favoriteListItems = mutableListOf<MatchListItem>()

            val selectedLeagues = filters.idsOfSelectedLeagues
            // An empty selection means all leagues are shown. This local hides the `leagues`
            // property for the rest of the build.
            val leagues = if (selectedLeagues.isEmpty()) leagues else leagues.filter { it.id in selectedLeagues }

            val favoriteMatches = mutableListOf<Match>()
            val favoriteMatchesWithLeague = mutableListOf<Match>()
            when (sortPreferences.sortType) {
                // Every league with at least one match after filtering gets a header. If any of
                // its matches is a favorite match or involves a favorite team, the favorites list
                // also gets the header followed by those favorite rows.
                MatchSortType.League -> {
                    leagues.forEach { league ->
                        val filteredMatches = filterMatchesOfLeague(league, filters)
                        if (filteredMatches.isNotEmpty()) {
                            listItems += generateLeagueItem(league)
                            if (filteredMatches.any { favoriteUseCase.isFavoriteMatch(it.id ?: "")
                                    || favoriteUseCase.isFavoriteTeam(it.awayTeamId ?: "")
                                    || favoriteUseCase.isFavoriteTeam(it.homeTeamId ?: "") }) {
                            favoriteListItems += generateLeagueItem(league)}
                            val matchItems = generateMatchItems(filteredMatches, displayPreferences)
                            matchItems.forEach { matchItem ->
                                if (matchItem.isFavoriteMatch || matchItem.isFavoriteTeam) {
                                    favoriteMatches += matchItem.match
                                    favoriteListItems += matchItem
                                }
                                if (matchItem.isFavoriteMatch) {
                                    favoriteMatchesWithLeague += matchItem.match
                                }
                            }
                            listItems += matchItems
                        }
                    }
                }
                // The matches of all leagues are merged under one date header. In this mode the
                // favorites list stays empty.
                MatchSortType.Date -> {
                    val filteredMatches = mutableListOf<Match>()
                    leagues.forEach { league ->
                        filteredMatches += filterMatchesOfLeague(league, filters)
                    }
                    if (filteredMatches.size > 1) {
                        // Sorts by the "HH:mm" string of the UTC time. `compareValues` places null
                        // times before all others, and zero-padded times compare correctly as
                        // text.
                        filteredMatches.sortWith(Comparator { m1, m2 ->
                            compareValues(m1.dateTimeUtc?.format("HH:mm"), m2.dateTimeUtc?.format("HH:mm"))
                        })
                    }
                    val formattedDate = filters.date.format("yyyy-MM-dd")
                    listItems += MatchListItem.DateHeaderItem(formattedDate)
                    val matchItems = generateMatchItems(filteredMatches, displayPreferences)
                    matchItems.forEach { matchItem ->
                        if (matchItem.isFavoriteMatch || matchItem.isFavoriteTeam) {
                            favoriteMatches += matchItem.match
                        }
                    }
                    listItems += matchItems
                }
            }
            // The favorites section is added only when no league filter is active. Example: with
            // two favorite matches, the list starts with the favorites header and those two rows,
            // and the same matches appear again further down in their normal places.
            if (selectedLeagues.isEmpty() && favoriteMatches.isNotEmpty()) {
                val favoriteFilterListItems: MutableList<MatchListItem> = mutableListOf()
                val favoriteFilterListItemsWithLeague: MutableList<MatchListItem> = mutableListOf()
                favoriteFilterListItems += MatchListItem.FavoritesHeaderItem
                favoriteMatches.forEach { match ->
                    val isFavoriteMatch = favoriteUseCase.isFavoriteMatch(match.id ?: "")
                    val isFavoriteTeam = favoriteUseCase.isFavoriteTeam(match.homeTeamId ?: "")
                            || favoriteUseCase.isFavoriteTeam(match.awayTeamId ?: "")
                    favoriteFilterListItems += MatchListItem.MatchItem(
                            match = match,
                            isFavoriteTeam = isFavoriteTeam,
                            isFavoriteMatch = isFavoriteMatch,
                            displayPreferences = displayPreferences
                    )
                }
                // Inserting at index 0 puts the favorites section above the league or date
                // content.
                listItems.addAll(0, favoriteFilterListItems)
                favoriteListItems.addAll(0, favoriteFilterListItemsWithLeague)
            }
            // Both LiveData values are set from inside `viewModelScope`, which runs on the main
            // thread, so `setValue` is allowed here.
            _favoriteMatchesListItems.value = favoriteListItems
            _listItems.value = listItems
        }
    }

    private fun filterMatchesOfLeague(
        league: League,
        filters: MatchListFilterOptions
    ): List<Match> {
        // A null live flag counts as not live, a match without iddaaId is not a bet match, and a
        // null iddaaLive counts as not a live bet match.
        return league.matches.filter { matchItem ->
            matchItem.run {
                (!filters.showOnlyLiveMatches || (live ?: false))
                        && (!filters.showOnlyBetMatches || hasIddaa)
                        && (!filters.showOnlyLiveBetMatches || iddaaLive == true)
            }
        }
    }

    // Copies the league's identity and logo into a header row. The row does not include the
    // league's matches.
    private fun generateLeagueItem(league: League): MatchListItem.LeagueHeaderItem =
            MatchListItem.LeagueHeaderItem(
                    leagueId = league.id,
                    leagueName = league.name,
                    areaId = league.areaId,
                    areaName = league.areaName,
                    seasonId = league.seasonId,
                    logoUrl = league.logoUrl
            )

    private fun generateMatchItems(
        matches: List<Match>,
        displayPreferences: DisplayPreferences
    ): List<MatchListItem.MatchItem> {
        // A match counts as a favorite team match if either its home team or its away team is a
        // favorite. Null ids are looked up as "".
        return matches.map { match ->
            MatchListItem.MatchItem(
                    match = match,
                    isFavoriteTeam = favoriteUseCase.isFavoriteTeam(match.homeTeamId ?: "")
                            || favoriteUseCase.isFavoriteTeam(match.awayTeamId ?: ""),
                    isFavoriteMatch = favoriteUseCase.isFavoriteMatch(match.id ?: ""),
                    displayPreferences = displayPreferences
            )
        }
    }

    // Both fetches run at the same time and both show the spinner while loading. The league fetch
    // replaces `_leagues`, and the instant fetch merges stats into whatever is there when it
    // succeeds.
    fun onDateSelected(date: Date) {
        _filterOptions.value = filterOptions.requireValue().copy(date = date)
        fetchMatchesByLeague(true)
        fetchMatchesByInstant(true)
    }

    fun onLiveOptionToggled() {
        // Only the rows are rebuilt from the leagues already loaded. No new fetch is made.
        _filterOptions.updateWith { copy(showOnlyLiveMatches = !showOnlyLiveMatches) }
        generateListItems()
    }

    fun onBetOptionToggled() {
        _filterOptions.updateWith {
            // Turning the bet filter off also turns off the live-bet filter, so live-bet is never
            // left on while bet is off.
            if (showOnlyBetMatches) copy(showOnlyBetMatches = false, showOnlyLiveBetMatches = false)
            else copy(showOnlyBetMatches = true)
        }
        generateListItems()
    }

    fun onLiveBetOptionToggled() {
        _filterOptions.updateWith {
            // Turning live-bet on also turns bet on, which keeps the same rule from the other
            // direction.
            if (showOnlyLiveBetMatches) copy(showOnlyLiveBetMatches = false)
            else copy(showOnlyBetMatches = true, showOnlyLiveBetMatches = true)
        }
        generateListItems()
    }

    // The favorite state is changed locally and the rows are rebuilt before the notification call,
    // so the star updates without waiting for it. Adding a favorite also starts a league fetch;
    // when that fetch succeeds, the timer is queued again if it is running.
    fun onFavoriteClicked(matchId: String) = viewModelScope.launch {
        if (!favoriteUseCase.isFavoriteMatch(matchId)) {
            favoriteUseCase.addFavoriteMatchToLocal(matchId)
            generateListItems()
            fetchMatchesByLeague()
            notificationPreferencesUseCase
                    .addMatchNotification(matchId, MatchNotificationPreferences())
                    .collect()
        } else {
            favoriteUseCase.removeFavoriteMatchToLocal(matchId)
            generateListItems()
            notificationPreferencesUseCase
                    .deleteMatchNotification(matchId)
                    .collect()
        }
    }

    // Only a successful response sets the country in LocaleHelper. Loading and error results are
    // ignored.
    private fun fetchGeo() = viewModelScope.launch {
        fetchGeoUseCase.fetch()
                .collect { response ->
                    if (response is Resource.Success) {
                        LocaleHelper.setCountry(response.data.country)
                    }
                }
    }

    // Only a successful response makes the banner visible. If no success ever arrives,
    // `bannerAdLiveData` never gets a value.
    private fun fetchBannerAd() = viewModelScope.launch {
        bannerAdUseCase.fetchBannerAd("SantraHomeBanner")
                .collect { response ->
                    if (response is Resource.Success) {
                        bannerAdLiveData.value = LayoutAppBannerAdViewState(
                                visibility = true,
                                referrerUrl = response.data.target,
                                imageUrl = response.data.src
                        )
                    }
                }
    }

    // With EventBus's default thread mode, each subscriber runs on the thread that posted the
    // event. These handlers set LiveData values directly, so events must be posted from the main
    // thread.
    @Subscribe
    fun onMatchFilterSortOptionsEdited(event: MatchFilterSortOptionsEditedEvent) {
        val showIddaa = userPreferencesUseCase.displayPreferences.showIddaa
        _showBetFilterOptions.value = showIddaa
        // Clears both bet filters when bet options are hidden, so that filters the user can no
        // longer see do not keep hiding matches.
        if (!showIddaa) {
            _filterOptions.updateWith { copy(showOnlyBetMatches = false, showOnlyLiveBetMatches = false) }
        }
        // Rebuilding here also applies any change to the sort type or display preferences made on
        // the edit screen.
        generateListItems()
    }

    @Subscribe
    fun onLeagueFilterSelectedItemEvent(event: LeagueFilterSelectedItemEvent) {
        _filterOptions.updateWith { copy(idsOfSelectedLeagues = event.idsOfSelectedLeagues) }
        generateListItems()
    }

    @Subscribe
    fun onMatchFavoriteStateChanged(event: MatchFavoriteStatusChanged) {
        // Events that arrive before the first league fetch succeeds are skipped, because there are
        // no matches to mark yet.
        if (leagues.isNotEmpty()) {
            generateListItems()
        }
    }

    private companion object {
        /**
         * The wait between a fetch response and the next timer tick.
         */
        const val REPEAT_CALL_DELAY_MILLIS = 5_000L
    }

}
