/*
 * Builds the match summary rows shown in the UI and keeps them refreshed while the match is
 * upcoming or live. Construction runs one pass of fetchDetails, which gathers the match detail,
 * chart stats and timeline for live or ended matches, and missing players into ordered
 * SummaryListItem rows published through listItems. After each pass, fetchDetails asks
 * scheduleTimerForFetchingMatchDetails to queue the next pass after five seconds. That happens
 * only once startStopTimerForFetchingMatchDetails(true) has been called, and only while the match
 * is not started or is live. Fetched results are held in fields, so a skipped or failed fetch can
 * still feed the next list.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchChartStat
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEvent
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import com.zendenor.futbolverileri.common.domain.model.v3.MatchMissingPlayers
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStats
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.SummaryUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2.SummaryBetViewHolder
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2.SummaryListItem
import com.zendenor.futbolverileri.util.locale.LocaleHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * matchId is the single match that every use-case call in this class asks for.
 */
class SummaryViewModel @Inject constructor(
    @Named("matchId") private val matchId: String,
    private val summaryUseCase: SummaryUseCase,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {

    /**
     * Public, and null until a fetch succeeds; getBetVendorLink and the scheduler both read it.
     */
    var matchDetail: MatchDetail? = null
    private var fetchMatchDetailsTimerJob: Job? = null
    /**
     * Set only by startStopTimerForFetchingMatchDetails; while false no pass is queued, so the
     * pass started from init runs once and stops.
     */
    private var isTimerStarted = false
    /**
     * Chart stats and timeline are replaced on each pass for a live or ended match, and a failed
     * fetch sets them to null, which drops that section from the list; otherwise they keep what
     * they held.
     */
    private var matchChartStat: List<MatchChartStat>? = null
    private var matchTimeline: List<MatchEventPeriodV2>? = null
    private var matchTimelineEvent: List<MatchEvent>? = null
    /**
     * Fetched on each pass until one call succeeds, then reused on every later pass.
     */
    private var matchMissingPlayers: MatchMissingPlayers? = null
    private var matchStats: List<MatchStats>? = null
    /**
     * Flipped by onStartStopClicked and passed into the live visualization row.
     */
    private var startLiveMatchVisualization = false

    private val _listItems = MutableLiveData<List<SummaryListItem>>()
    val listItems: LiveData<List<SummaryListItem>> get() = _listItems

    init {
        fetchDetails()
    }

    /**
     * With the timer running, this rebuilds the list at once without the five-second wait, so the
     * row shows the new flag; with the timer stopped, nothing is redrawn until a later pass.
     */
    fun onStartStopClicked() {
        startLiveMatchVisualization = !startLiveMatchVisualization
        scheduleTimerForFetchingMatchDetails(withDelay = false)
    }

    private fun fetchDetails() = viewModelScope.launch {
        val summaryList = mutableListOf<SummaryListItem>()

        // Only the first load shows the loading state; refreshes replace the list without it.
        if (listItems.value == null) {
            setLoadingState()
        }

        // Fetched on every pass, so status, odds and details follow the match; a failed fetch
        // keeps the value held.
        matchDetail = runCatching {
            summaryUseCase.fetchMatchDetail(matchId)
        }.onFailure {
            // Cancellation is rethrown so a cancelled pass stops instead of going on to build a
            // list.
            if (it is CancellationException) throw it
        }.getOrNull() ?: matchDetail
        matchDetail?.match?.let {
            // The odds row is added only for the Turkey locale; any missing odd or id becomes an
            // empty string.
            if (LocaleHelper.getCountry() == "Turkey") {
                summaryList.add(
                    SummaryListItem.Bet(
                        ms1 = it.ms1 ?: "",
                        ms1Id = it.ms1Id ?: "",
                        msX = it.msX ?: "",
                        msXId = it.msXId ?: "",
                        ms2 = it.ms2 ?: "",
                        ms2Id = it.ms2Id ?: ""
                    )
                )
            }
        }

        // A live match gets the visualization row, with radarId falling back to 0.
        if (matchDetail?.match?.live == true) {
            summaryList.add(
                SummaryListItem.LiveMatchVisualization(
                    startLiveMatchVisualization,
                    matchDetail?.match?.radarId ?: 0
                )
            )
        }

        if (matchDetail?.match?.live == true ||
            matchDetail?.match?.ended == true) {
            // Not fetched for an upcoming match, so the previous value, null at first, is what
            // gets used.
            matchChartStat = runCatching {
                summaryUseCase.fetchMatchDetailStats(matchId)
            }.onFailure {
                if (it is CancellationException) throw it
            }.getOrNull()
        }
        // Each stat is found by its key, and a missing key or non-numeric value gives 0. For
        // example, "55" becomes 55, while "55%" or a null side becomes 0.
        matchChartStat?.let { charts ->
            val attack =
                charts.firstOrNull { chart -> chart.stats == "attack" }
            val dangerousAttack =
                charts.firstOrNull { chart -> chart.stats == "dangerousAttack" }
            val ballPossession =
                charts.firstOrNull { chart -> chart.stats == "ball_possession" }
            val onTarget =
                charts.firstOrNull { chart -> chart.stats == "shots_on_target" }
            val offTarget =
                charts.firstOrNull { chart -> chart.stats == "shots_off_target" }
            val yellowCards =
                charts.firstOrNull { chart -> chart.stats == "yellow_cards" }
            val redCards =
                charts.firstOrNull { chart -> chart.stats == "red_cards" }
            val corners =
                charts.firstOrNull { chart -> chart.stats == "corner_kicks" }

            summaryList.add(
                SummaryListItem.Stats(
                    attack?.home?.toIntOrNull() ?: 0,
                    attack?.away?.toIntOrNull() ?: 0,
                    dangerousAttack?.home?.toIntOrNull() ?: 0,
                    dangerousAttack?.away?.toIntOrNull() ?: 0,
                    ballPossession?.home?.toIntOrNull() ?: 0,
                    ballPossession?.away?.toIntOrNull() ?: 0,
                    onTarget?.home?.toIntOrNull() ?: 0,
                    onTarget?.away?.toIntOrNull() ?: 0,
                    offTarget?.home?.toIntOrNull() ?: 0,
                    offTarget?.away?.toIntOrNull() ?: 0,
                    yellowCards?.home?.toIntOrNull() ?: 0,
                    yellowCards?.away?.toIntOrNull() ?: 0,
                    redCards?.home?.toIntOrNull() ?: 0,
                    redCards?.away?.toIntOrNull() ?: 0,
                    corners?.home?.toIntOrNull() ?: 0,
                    corners?.away?.toIntOrNull() ?: 0
                )
            )
        }

        if (matchDetail?.match?.live == true ||
            matchDetail?.match?.ended == true) {
            matchTimeline = runCatching {
                summaryUseCase.fetchTimelineMain(matchId)
            }.onFailure {
                if (it is CancellationException) throw it
            }.getOrNull()
        }
        // Each period adds a header row followed by its events in order; a period with null events
        // adds only the header.
        matchTimeline?.let { timeline ->
            timeline.forEach {
                summaryList.add(SummaryListItem.MatchEventHeader(it))
                it.events?.forEach { event ->
                    summaryList.add(SummaryListItem.MatchEvent(event))
                }
            }
        }

        // The detail header is added only when at least one detail exists, so an empty list leaves
        // no bare header.
        val matchDetails = matchDetail?.details ?: emptyList()
        if (matchDetails.isNotEmpty()) {
            summaryList.add(SummaryListItem.DetailHeader)
            matchDetails.forEach {
                summaryList.add(SummaryListItem.DetailItem(it))
            }
        }

        if (matchMissingPlayers == null) {
            matchMissingPlayers = runCatching {
                summaryUseCase.fetchMatchMissingPlayers(matchId)
            }.onFailure {
                if (it is CancellationException) throw it
            }.getOrNull()
        }
        // The section needs matchDetail for team ids and names, so it is skipped until a detail
        // exists; each side gets a header only when it has players.
        matchMissingPlayers?.takeIf { matchDetail != null }?.let { matchMissingPlayers ->
            if (matchMissingPlayers.homePlayers.isNotEmpty()) {
                summaryList.add(
                    SummaryListItem.MissingPlayerHeader(
                        matchDetail!!.match.homeTeamId!!,
                        matchDetail!!.match.homeTeam!!
                    )
                )
                matchMissingPlayers.homePlayers.forEach {
                    summaryList.add(SummaryListItem.MissingPlayerItem(it))
                }
            }
            if (matchMissingPlayers.awayPlayers.isNotEmpty()) {
                summaryList.add(
                    SummaryListItem.MissingPlayerHeader(
                        matchDetail!!.match.awayTeamId!!,
                        matchDetail!!.match.awayTeam!!
                    )
                )
                matchMissingPlayers.awayPlayers.forEach {
                    summaryList.add(SummaryListItem.MissingPlayerItem(it))
                }
            }
        }

        // The list is published before the next pass is scheduled, so each pass shows its own
        // result.
        setNotLoadingState()
        _listItems.value = summaryList
        scheduleTimerForFetchingMatchDetails(withDelay = true)
    }

    /**
     * Starting queues a pass at once; stopping cancels the queued job, and the cleared flag keeps
     * a running pass from queuing another.
     */
    fun startStopTimerForFetchingMatchDetails(start: Boolean) {
        isTimerStarted = start
        if (start) {
            scheduleTimerForFetchingMatchDetails(withDelay = false)
        } else {
            fetchMatchDetailsTimerJob?.cancel()
        }
    }

    // Keeps refreshing the details while the match is upcoming or live.
    private fun scheduleTimerForFetchingMatchDetails(withDelay: Boolean) {
        // Cancelling here only stops a job that is still waiting in its delay. A fetchDetails
        // already started runs in its own viewModelScope job; once stopped, it schedules no more.
        if (!isTimerStarted) return
        fetchMatchDetailsTimerJob?.cancel()
        // With no detail yet, or a match that has ended, nothing is queued and refreshing stops
        // until a later call.
        matchDetail?.let { matchDetail ->
            if (matchDetail.match?.notStarted == true ||
                matchDetail.match?.live == true
            ) {
                // The job is stored so a later schedule or a stop can cancel it; withDelay false
                // runs the pass immediately.
                fetchMatchDetailsTimerJob = viewModelScope.launch {
                    if (withDelay) {
                        delay(REPEAT_CALL_DELAY_MILLIS)
                    }
                    fetchDetails()
                }
            }
        }
    }

    companion object {
        /**
         * Five seconds between refresh passes.
         */
        private const val REPEAT_CALL_DELAY_MILLIS = 5000L
    }

    /**
     * Returns null unless iddaaId is set. Otherwise it checks the home, draw and away ids in that
     * order against the view holder's constants, and builds the link for the first match, with
     * iddaaId in the path and the matching id appended; if none match, it returns null.
     */
    fun getBetVendorLink(): String? {
        return matchDetail?.match?.iddaaId?.let {
            when (matchDetail?.match?.ms1Id) {
                SummaryBetViewHolder.BET_HOME ->
                    "https://www.bilyoner.com/mac-karti/futbol/$it/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${matchDetail?.match?.ms1Id}"
                else -> when (matchDetail?.match?.msXId) {
                    SummaryBetViewHolder.BET_DRAW ->
                        "https://www.bilyoner.com/mac-karti/futbol/$it/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${matchDetail?.match?.msXId}"
                    else -> when (matchDetail?.match?.ms2Id) {
                        SummaryBetViewHolder.BET_AWAY ->
                            "https://www.bilyoner.com/mac-karti/futbol/$it/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${matchDetail?.match?.ms2Id}"
                        else -> null
                    }
                }
            }
        }
    }
}
