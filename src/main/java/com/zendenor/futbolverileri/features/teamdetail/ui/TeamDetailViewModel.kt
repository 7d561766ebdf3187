/*
 * Loads a team's header, season summary, past matches, fixtures and standings through
 * TeamDetailUseCase, and tracks whether the team is a favourite through both a server request and
 * a local list. Each loader launches a coroutine in viewModelScope and collects a Resource flow.
 * On Loading, Success or Error it toggles the loading, empty and error state inherited from
 * BaseViewModel. Success data either goes straight into a LiveData or is flattened by a private
 * generator into header-and-row items for the screen's lists. Favourite changes reach the default
 * EventBus and isFavorite only after the server reports success.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.request.AddFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.DeleteFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse
import com.zendenor.futbolverileri.common.data.remote.response.StandingsResponse
import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailMatchesResponse
import com.zendenor.futbolverileri.common.data.remote.response.TeamHeaderDetailReposonse
import com.zendenor.futbolverileri.common.data.remote.response.TeamSeasonDetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.usecase.FavoriteUseCase
import com.zendenor.futbolverileri.common.domain.usecase.MatchFavoriteStatusChanged
import com.zendenor.futbolverileri.features.teamdetail.domain.TeamDetailUseCase
import com.zendenor.futbolverileri.features.teamdetail.result.ui.TeamDetailListItem
import com.zendenor.futbolverileri.features.teamdetail.standings.ui.TeamDetailStandingsListItem
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TeamDetailViewModel @Inject constructor(
    private val teamDetailUseCase: TeamDetailUseCase,
    private val favoriteUseCase: FavoriteUseCase,
) : BaseViewModel() {
    /**
     * Written only by addFavoriteTeam and deleteFavoriteTeam after success; the isFavorite(teamId)
     * function of the same name neither reads nor writes it.
     */
    val isFavorite = MutableLiveData<Boolean>()
    val teamHeaderDetail = MutableLiveData<TeamHeaderDetailReposonse>()
    val teamSeasonDetail = MutableLiveData<TeamSeasonDetailResponse>()
    val favoriteTeamsLiveData = MutableLiveData<List<FavoriteTeamResponse>>()
    var ids= MutableLiveData<ArrayList<String>>()

    /**
     * Matches and fixtures have separate holders, though both are built the same way, so loading
     * one list never overwrites the other.
     */
    private val _teamDetailMatches = MutableLiveData<List<TeamDetailListItem>>()
    val teamDetailMatches: LiveData<List<TeamDetailListItem>> = _teamDetailMatches

    private val _teamDetailFixtures = MutableLiveData<List<TeamDetailListItem>>()
    val teamDetailFixtures: LiveData<List<TeamDetailListItem>> = _teamDetailFixtures

    private val _teamDetailStandings = MutableLiveData<List<TeamDetailStandingsListItem>>()
    val teamDetailStandings: LiveData<List<TeamDetailStandingsListItem>> = _teamDetailStandings


    /**
     * All loaders share the one loading/empty/error state from the base class, so an Error from
     * any loader marks the screen empty even after this header succeeded.
     */
    fun getTeamDetailHeader(teamId: String) {
        viewModelScope.launch {
            teamDetailUseCase.getTeamHeaderDetail(teamId).collect {
                if (it is Resource.Success) {
                    setNotLoadingState()
                    setNotEmptyState()
                    // The collect block runs on viewModelScope's main dispatcher, which the
                    // LiveData value setter requires.
                    teamHeaderDetail.value = it.data
                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setErrorState(it.errorMessage)
                    setEmptyState()
                    setNotLoadingState()
                }
            }
        }
    }

    fun getTeamSeasonDetail(teamId: String) {
        viewModelScope.launch {
            teamDetailUseCase.getTeamSeasonDetail(teamId).collect {
                if (it is Resource.Success) {
                    teamSeasonDetail.value = it.data
                    setNotLoadingState()
                    setNotEmptyState()
                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setErrorState(it.errorMessage)
                    setEmptyState()
                    setNotLoadingState()
                }
            }
        }
    }

    /**
     * Unlike the header and season loaders, success here does not call setNotEmptyState, so an
     * empty flag left by an earlier error stays set when matches arrive.
     */
    fun getTeamDetailMatchesByLeague(teamId: String,ids: String) {
        viewModelScope.launch {
            teamDetailUseCase.getTeamDetailMatchesByLeague(teamId,ids).collect {
                if (it is Resource.Success) {
                    // The cast throws if data is null or not a TeamDetailMatchesResponse, which
                    // ends this coroutine without clearing the loading state.
                    generateTeamDetailsListItems(it.data as TeamDetailMatchesResponse)
                    setNotLoadingState()

                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setErrorState(it.errorMessage)
                    setEmptyState()
                    setNotLoadingState()
                }
            }
        }
    }

    /**
     * Same flow handling as getTeamDetailMatchesByLeague, but it asks for the season fixture and
     * fills teamDetailFixtures instead of teamDetailMatches.
     */
    fun getTeamDetailFixture(teamId: String,ids: String){
        viewModelScope.launch {
            teamDetailUseCase.getTeamDetailFixtureBySeason(teamId,ids).collect {
                if (it is Resource.Success) {
                    generateTeamDetailsFixtureListItems(it.data as TeamDetailMatchesResponse)
                    setNotLoadingState()
                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setErrorState(it.errorMessage)
                    setEmptyState()
                    setNotLoadingState()
                }
            }
        }
    }

    fun getTeamDetailStandings(teamId: String, ids: String) {
        viewModelScope.launch {
            teamDetailUseCase.getTeamDetailStandingsBySeason(teamId, ids).collect {
                if (it is Resource.Success) {
                    val standingsResponse = it.data as StandingsResponse
                    // The list is published before the empty flag is updated, so observers of both
                    // may briefly see new rows with the old flag.
                    generateTeamDetailsStandingsListItems(standingsResponse)
                    // Null or empty groups mark the screen empty; a non-empty result clears it.
                    if (standingsResponse.groups == null || standingsResponse.groups.isEmpty()) {
                        setEmptyState()
                    } else setNotEmptyState()
                    setNotLoadingState()
                } else if (it is Resource.Loading) {
                    setLoadingState()
                } else if (it is Resource.Error) {
                    setErrorState(it.errorMessage)
                    setEmptyState()
                    setNotLoadingState()
                }
            }
        }
    }


    /**
     * Answers synchronously from FavoriteUseCase and does not update the isFavorite LiveData.
     */
    fun isFavorite(teamId: String): Boolean = favoriteUseCase.isFavoriteTeam(teamId)

    /**
     * deviceId is sent as the request's uuid; Loading and Error are ignored, so a failed add gives
     * observers nothing to react to.
     */
    fun addFavoriteTeam(teamId: String, deviceId: String) {
        viewModelScope.launch {
            teamDetailUseCase.addFavoriteTeam(
                AddFavoriteTeamRequest(
                    uuid = deviceId,
                    teamId = teamId
                )
            ).collect{
                when(it){
                    is Resource.Success ->{
                        // Listeners hear of it, and isFavorite changes, only on success; on error
                        // it keeps its previous value.
                        EventBus.getDefault().post(MatchFavoriteStatusChanged(teamId, true))
                        isFavorite.value = true
                    }
                    is Resource.Loading ->{

                    }
                    is Resource.Error ->{

                    }
                }
            }
        }
    }
    /**
     * These local helpers call the use case directly on the caller's thread rather than in a
     * coroutine.
     */
    fun addFavoriteTeamToLocal(teamId: String) {
        teamDetailUseCase.addFavoriteTeamLocal(teamId)
    }
    fun getFavoriteTeamToLocal(): ArrayList<String> {
        return teamDetailUseCase.getFavoriteTeamLocal()
    }

    /**
     * On error favoriteTeamsLiveData keeps its last value, so observers cannot tell a failure
     * apart from no new data.
     */
    fun getFavoriteTeam(uuid: String) {
        viewModelScope.launch {
            teamDetailUseCase.getFavoriteTeam(uuid).collect{
                when(it){
                    is Resource.Success -> {
                        favoriteTeamsLiveData.value = it.data
                    }
                    is Resource.Loading -> {
                        //doNothing
                    }
                    is Resource.Error -> {
                        //doNothing
                    }
                }
            }
        }
    }

    fun deleteFavoriteTeamToLocal(teamId: String) {
        teamDetailUseCase.deleteFavoriteTeamLocal(teamId)
    }


    /**
     * Unlike addFavoriteTeam, a successful delete also clears the team from local storage, while
     * adding leaves the local side to addFavoriteTeamToLocal.
     */
    fun deleteFavoriteTeam(uuid: String,teamId: String) {
        viewModelScope.launch {
            teamDetailUseCase.deleteFavoriteTeam(
                DeleteFavoriteTeamRequest(
                    uuid= uuid,
                    teamId = teamId
                )
            ).collect{
                when(it){
                    is Resource.Success ->{
                        // As with adding, listeners get this event only on success.
                        EventBus.getDefault().post(MatchFavoriteStatusChanged(teamId, false))
                        isFavorite.value = false
                        // These two local removals run only after server success; if the request
                        // fails, the local lists still hold the team.
                        teamDetailUseCase.deleteFavoriteTeamLocal(teamId)
                        favoriteUseCase.removeFavoriteMatchToLocal(teamId)

                    }
                    is Resource.Loading ->{

                    }
                    is Resource.Error ->{

                    }
                }
            }
        }
    }



    /**
     * Flattens each league into one HeaderItem followed by its MatchItems in response order; for
     * example, leagues with 3 and 2 matches give 7 items: H, M, M, M, H, M, M. A null
     * matchesByLeague yields an empty list, which still replaces the previous value.
     */
    private fun generateTeamDetailsListItems(details: TeamDetailMatchesResponse) {
        val items = mutableListOf<TeamDetailListItem>()
        details.matchesByLeague?.forEach { leagueMatches ->
            val matches = leagueMatches.matches
            items.add(TeamDetailListItem.HeaderItem(leagueMatches))
            matches.forEach { match ->
                items.add(TeamDetailListItem.MatchItem(match))
            }
        }
        _teamDetailMatches.value = items
    }

    /**
     * Same flattening as generateTeamDetailsListItems, but the result goes to the fixtures holder.
     */
    private fun generateTeamDetailsFixtureListItems(details: TeamDetailMatchesResponse) {
        val items = mutableListOf<TeamDetailListItem>()
        details.matchesByLeague?.forEach { leagueMatches ->
            val matches = leagueMatches.matches
            items.add(TeamDetailListItem.HeaderItem(leagueMatches))
            matches.forEach { match ->
                items.add(TeamDetailListItem.MatchItem(match))
            }
        }
        _teamDetailFixtures.value = items
    }

    /**
     * Each group gives a Header followed by its non-null rows, so rows [A, null, B] become Header,
     * Team A, Team B. A group with null rowsTotal contributes only its header. A null response or
     * null or empty groups publish an empty list.
     */
    private fun generateTeamDetailsStandingsListItems(details: StandingsResponse?) {
        val items = mutableListOf<TeamDetailStandingsListItem>()
        details?.let {
            if (details.groups?.isEmpty() == false) {
                Log.e("empty not", "fuck")
                it.groups?.forEach { standingsGroups ->
                    items.add(TeamDetailStandingsListItem.Header(standingsGroups))
                    standingsGroups.rowsTotal?.forEach { standingsTeam ->
                        if (standingsTeam != null) {
                            items.add(TeamDetailStandingsListItem.Team(standingsTeam))
                        }
                    }
                }
            }
        }
        // Always assigns, even an empty list, so an earlier standings table is cleared rather than
        // left on screen.
        _teamDetailStandings.value = items
    }




}
