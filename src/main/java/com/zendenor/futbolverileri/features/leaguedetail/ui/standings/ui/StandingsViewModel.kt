/*
 * Loads a league season's standings once, when the view model is created, and turns them into the
 * flat item list a standings screen shows. Emissions from the use case flow drive the loading and
 * empty states and store the last successful payload, which generateListItems reads. The three tab
 * handlers and the concise/detailed toggle each update the options LiveData first and then rebuild
 * the list, so the rebuild sees the new option. Only the overall view adds promotion legend rows
 * and the rule row, and keeps each team's change value.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingPromotion
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingRow
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingsWithRule
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.domain.StandingsUseCase
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter.StandingListItem
import com.zendenor.futbolverileri.util.extension.requireValue
import com.zendenor.futbolverileri.util.extension.updateWith

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StandingsViewModel @Inject constructor(
    @Named("leagueId") private val leagueId: String,
    @Named("seasonId") private val seasonId: String,
    private val standingsUseCase: StandingsUseCase
) : BaseViewModel() {

    private val _listInfo = MutableLiveData<StandingListInfo>()
    val listInfo: LiveData<StandingListInfo> = _listInfo

    /**
     * Starts from the StandingOptions defaults, so requireValue in generateListItems has a value
     * even before any click.
     */
    private val _options = MutableLiveData(StandingOptions())
    val options: LiveData<StandingOptions> = _options

    /**
     * Holds the last Success payload. It stays null until one arrives, and a later Error does not
     * clear an earlier one.
     */
    private var standingsWithRule: LeagueStandingsWithRule? = null

    init {
        fetchStandings()
    }

    /**
     * Emissions are handled in order. Loading sets the loading state, Error ends loading and shows
     * the empty state, and Success ends loading and rebuilds the list.
     */
    private fun fetchStandings() = viewModelScope.launch {
        standingsUseCase.fetchStandings(leagueId, seasonId)
            .collect {
                if (it is Resource.Success) {
                    setNotLoadingState()
                    // An empty or missing overall table sets the empty state but still falls
                    // through, so the data is stored and a list with no team rows is published.
                    if (it.data.standings?.rowsTotal.isNullOrEmpty()) {
                        Log.e("standinsViewModel", "empty Or Null")
                        setEmptyState()
                    }
                    standingsWithRule = it.data
                    generateListItems()
                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setNotLoadingState()
                    setEmptyState()
                }
            }
    }

    fun onOverallClicked() {
        _options.updateWith {
            copy(standingType = StandingType.Overall)
        }
        generateListItems()
    }

    fun onHomeClicked() {
        _options.updateWith {
            copy(standingType = StandingType.Home)
        }
        generateListItems()
    }

    fun onAwayClicked() {
        _options.updateWith {
            copy(standingType = StandingType.Away)
        }
        generateListItems()
    }

    /**
     * Flips between Concise and Detailed, so two calls return to the starting type.
     */
    fun onStandingListTypeToggled() {
        _options.updateWith {
            val type = when (standingListType) {
                StandingListType.Concise -> StandingListType.Detailed
                StandingListType.Detailed -> StandingListType.Concise
            }
            copy(standingListType = type)
        }
        generateListItems()
    }

    private fun generateListItems() {

        if (standingsWithRule != null) {

            val standingType = options.requireValue().standingType
            val standingListType = options.requireValue().standingListType
            var list: List<LeagueStandingRow?>? = null

            if (standingsWithRule!!.standings?.rowsTotal.isNullOrEmpty()) {
                Log.e("standingViewModel", "isfcnknull")
            }

            // Picks the row list for the chosen tab. A null standings object leaves list null,
            // which adds no team rows.
            when (standingType) {
                StandingType.Overall -> {
                    list = standingsWithRule!!.standings?.rowsTotal
                }

                StandingType.Home -> {
                    list = standingsWithRule!!.standings?.rowsHome
                }

                StandingType.Away -> {
                    list = standingsWithRule!!.standings?.rowsAway
                }

            }

            // The Home and Away views report change as 0 and get no promotion or rule rows.
            val showPromotions = (standingType == StandingType.Overall)
            val showChange = (standingType == StandingType.Overall)

            val listItems: MutableList<StandingListItem> = mutableListOf()

            // mutableMapOf keeps insertion order, so each promotion name appears once and legend
            // order follows first appearance. A repeated name keeps the last row's promotion. Rows
            // 1 and 2 with A and row 4 with B give four Team items, then A, then B.
            val promotionsByName: MutableMap<String, LeagueStandingPromotion> = mutableMapOf()

            list?.forEach { row ->
                row?.let {
                    it.promotion?.let { promotion -> promotionsByName[promotion.name] = promotion }
                    listItems.add(
                        StandingListItem.Team(
                            teamId = it.teamId,
                            teamName = it.teamName,
                            rank = it.rank,
                            played = it.played,
                            win = it.win,
                            draw = it.draw,
                            loss = it.loss,
                            goalsScored = it.goalsFor,
                            goalsConceded = it.goalsAgainst,
                            goalsDiff = it.goalDiff,
                            points = it.points,
                            change = if (showChange) it.change else 0,
                            listType = standingListType
                        )
                    )
                }
            }

            if (showPromotions) {

                for ((key, value) in promotionsByName) {
                    listItems.add(
                        StandingListItem.Promotion(
                            name = value.name,
                            colorAsString = value.colorAsString
                        )
                    )
                }
                // The rule row, when present, comes after all promotion rows.
                standingsWithRule!!.rule?.let { listItems.add(StandingListItem.Rule(it)) }

            }

            // A missing standings name falls back to an empty season name.
            _listInfo.value = StandingListInfo(
                seasonName = standingsWithRule!!.standings?.name.orEmpty(),
                listItems = listItems
            )
        } else {
            // Reached when no Success has arrived yet, for example on a tab click during loading.
            setEmptyState()
        }
    }
}
