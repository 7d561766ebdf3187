/*
 * Gives the team detail feature one entry point that combines remote calls and the on-device
 * favorite list. Every remote method delegates to TeamDetailDataSource inside BaseRepository's
 * apiCall, so its return type is whatever apiCall produces for that response. The methods ending
 * in Local call FavoriteTeamLocalDataSource directly, are not suspend and run synchronously on the
 * calling thread. Remote and local favorites are updated by separate calls, so keeping them
 * matched is left to the caller.
 */
package com.zendenor.futbolverileri.features.teamdetail.data.repository

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.request.AddFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.DeleteFavoriteTeamRequest
import com.zendenor.futbolverileri.features.teamdetail.data.TeamDetailDataSource
import com.zendenor.futbolverileri.features.teamdetail.data.local.FavoriteTeamLocalDataSource
import java.util.ArrayList
import javax.inject.Inject

class TeamDetailRepository @Inject constructor(
    private val teamDetailDataSource: TeamDetailDataSource,
    private val favoriteTeamLocalDataSource: FavoriteTeamLocalDataSource
) : BaseRepository() {

    suspend fun getTeamHeaderDetail(teamId: String) =
        apiCall { teamDetailDataSource.getTeamHeaderDetail(teamId) }

    suspend fun getTeamSeasonDetail(teamId: String) =
        apiCall { teamDetailDataSource.getTeamSeasonDetail(teamId) }

    suspend fun getTeamDetailMatchesByLeague(
        teamId: String,
        ids: String
    ) = apiCall { teamDetailDataSource.getTeamDetailMatchesByLeague(teamId, ids) }

    suspend fun getTeamDetailFixtureBySeason(
        teamId: String,
        ids: String
    ) = apiCall { teamDetailDataSource.getTeamDetailFixtureBySeason(teamId, ids) }

    suspend fun getTeamDetailStandingsBySeason(
        teamId: String,
        ids: String
    ) = apiCall { teamDetailDataSource.getTeamDetailStandingsBySeason(teamId, ids) }

    suspend fun addFavoriteTeam(request: AddFavoriteTeamRequest) =
        apiCall { teamDetailDataSource.addFavoriteTeam(request) }

    /**
     * Reads SharedPreferences on the calling thread, while the write itself is applied
     * asynchronously by SharedPreferences.apply.
     */
    fun addFavoriteTeamLocal(teamId: String) =
        favoriteTeamLocalDataSource.addFavoriteTeam(teamId)

    suspend fun getFavoriteTeam(uuid: String) =
        apiCall { teamDetailDataSource.getFavoriteTeam(uuid) }

    fun getFavoriteTeamLocal(): ArrayList<String> =
        favoriteTeamLocalDataSource.getFavoriteTeams()

    suspend fun deleteFavoriteTeam(request: DeleteFavoriteTeamRequest) =
        apiCall { teamDetailDataSource.deleteFavoriteTeam(request) }

    /**
     * Unlike deleteFavoriteTeam, this does not contact the server, and it removes only the first
     * stored copy of teamId.
     */
    fun deleteFavoriteTeamLocal(teamId: String) =
        favoriteTeamLocalDataSource.removeFavoriteTeam(teamId)

}
