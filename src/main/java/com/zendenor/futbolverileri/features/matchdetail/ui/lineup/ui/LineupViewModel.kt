/*
 * Turns the lineup flow for one match into a flat list of section headers and player-pair rows,
 * published through listItems. fetchLineup starts a coroutine in viewModelScope that collects
 * LineupUseCase.fetchLineup(matchId). Each Loading, Error or Success emission calls the base class
 * loading and empty state setters, and Success passes its MatchLineup to generateListItems. That
 * method builds a fresh list on each success and replaces the LiveData value, so observers always
 * receive a whole list. The injected homeTeam and awayTeam Match objects are passed into every
 * header row.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchLineup
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.domain.LineupUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter.LineupListItem
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LineupViewModel
    @Inject
constructor(
    @Named("matchId") internal val matchId: String,
    @Named("homeTeam") private val homeTeam: Match,
    @Named("awayTeam") private val awayTeam: Match,
    internal val lineupUseCase: LineupUseCase,
) : BaseViewModel() {
    // Mutable backing store, written only by generateListItems; listItems exposes it read-only to
    // the view.
    private val _listItems = MutableLiveData<List<LineupListItem>>()
    val listItems: LiveData<List<LineupListItem>> = _listItems

    // Returns the Job so the caller can cancel or join the collection; each call starts its own
    // collector, and every collector writes to the same list.
    fun fetchLineup(): Job = viewModelScope.launch {
        lineupUseCase.fetchLineup(matchId).collect {
            when (it) {
                is Resource.Loading -> {
                    // Loading also clears any empty state left by an earlier Error before the new
                    // result arrives.
                    setLoadingState()
                    setNotEmptyState()
                }
                is Resource.Error -> {
                    setNotLoadingState()
                    setEmptyState()
                }
                is Resource.Success -> {
                    // The list is built before loading is switched off; generateListItems itself
                    // decides between the empty and not-empty states.
                    generateListItems(it.data)
                    setNotLoadingState()
                }
            }
        }
    }

    internal fun generateListItems(matchLineup: MatchLineup) {
        // True when either team has at least one starter, and false only when both starting lists
        // are empty.
        val hasStartingLineups =
            !(matchLineup.homeStartingLineups.isEmpty() && matchLineup.awayStartingLineups.isEmpty())

        val hasSubstitutions =
            !(matchLineup.homeSubstitutes.isEmpty() && matchLineup.awaySubstitutes.isEmpty())

        // If both of the lists are empty, we will show empty view. Otherwise there is at least
        // a one list available so the items will be generated.
        if (hasStartingLineups || hasSubstitutions) {
            setNotEmptyState()

            val listItems = mutableListOf<LineupListItem>()
            if (hasStartingLineups) {
                listItems.add(
                    LineupListItem.Header(
                        type = LineupListItem.Header.HeaderType.StartingLineups,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                    ),
                )

                // Create list items of player pairs to show the player names along with the
                // player number on the same row.
                val playerPairs =
                    max(matchLineup.homeStartingLineups.size, matchLineup.awayStartingLineups.size)
                // Rows pair players by index, and the shorter side is padded with nulls. For
                // example, with 11 home and 10 away starters, playerPairs is 11, and at i = 10 the
                // away player is null, so that row has a null away name and number.
                for (i in 0 until playerPairs) {
                    val homePlayer = matchLineup.homeStartingLineups.getOrNull(i)
                    val awayPlayer = matchLineup.awayStartingLineups.getOrNull(i)
                    listItems.add(
                        LineupListItem.Player(
                            homeTeamPlayerName = homePlayer?.playerName,
                            homeTeamPlayerNumber = homePlayer?.playerNumber,
                            awayTeamPlayerName = awayPlayer?.playerName,
                            awayTeamPlayerNumber = awayPlayer?.playerNumber,
                        ),
                    )
                }
            }

            if (hasSubstitutions) {
                listItems.add(
                    LineupListItem.Header(
                        type = LineupListItem.Header.HeaderType.Substitutes,
                        homeTeam = homeTeam,
                        awayTeam = awayTeam,
                    ),
                )

                // Create list items of player pairs to show the player names along with the
                // player number on the same row.
                val playerPairs =
                    max(matchLineup.homeSubstitutes.size, matchLineup.awaySubstitutes.size)
                // Same pairing for the bench. With 0 home and 7 away substitutes, the section
                // still appears and its 7 rows have only the away side filled.
                for (i in 0 until playerPairs) {
                    val homePlayer = matchLineup.homeSubstitutes.getOrNull(i)
                    val awayPlayer = matchLineup.awaySubstitutes.getOrNull(i)
                    listItems.add(
                        LineupListItem.Player(
                            homeTeamPlayerName = homePlayer?.playerName,
                            homeTeamPlayerNumber = homePlayer?.playerNumber,
                            awayTeamPlayerName = awayPlayer?.playerName,
                            awayTeamPlayerNumber = awayPlayer?.playerNumber,
                        ),
                    )
                }
            }

            // A direct value assignment is used because viewModelScope runs on
            // Dispatchers.Main.immediate, and collect runs its block in that context.
            _listItems.value = listItems
        } else {
            // Neither section has any player, so the previous listItems value is left unchanged
            // and only the empty state is set.
            setEmptyState()
        }
    }
}
