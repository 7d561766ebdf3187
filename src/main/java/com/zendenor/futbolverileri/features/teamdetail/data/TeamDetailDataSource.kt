/*
 * Thin pass-through layer over SantraService for the team detail screen: each suspend method
 * forwards its arguments unchanged and returns whatever the service call returns, with no mapping,
 * caching or error handling. TeamDetailRepository calls these methods inside apiCall, so any
 * exception from the service propagates to that caller.
 */
package com.zendenor.futbolverileri.features.teamdetail.data

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.AddFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.DeleteFavoriteTeamRequest
import javax.inject.Inject

class TeamDetailDataSource @Inject constructor(private val santraService: SantraService) {
    suspend fun getTeamHeaderDetail(teamId: String) = santraService.getTeamHeaderDetail(teamId)
    suspend fun getTeamSeasonDetail(teamId: String) = santraService.getTeamSeasonDetail(teamId)
    /**
     * The ids string is passed through as is, so any formatting it needs is left to the caller and
     * the service.
     */
    suspend fun getTeamDetailMatchesByLeague(
        teamId: String,
        ids: String
    ) = santraService.getTeamDetailMatchesByLeague(teamId, ids)

    suspend fun getTeamDetailFixtureBySeason(
        teamId: String,
        ids: String
    ) = santraService.getTeamDetailFixtureBySeason(teamId, ids)

    suspend fun getTeamDetailStandingsBySeason(
        teamId: String,
        ids: String
    ) = santraService.getTeamDetailStandingsBySeason(teamId, ids)

    suspend fun addFavoriteTeam(request: AddFavoriteTeamRequest) = santraService.addFavoriteTeam(request)
    suspend fun getFavoriteTeam(uuid: String) = santraService.getFavoriteTeam(uuid)
    suspend fun deleteFavoriteTeam(request: DeleteFavoriteTeamRequest) = santraService.deleteFavoriteTeam(request)
}
