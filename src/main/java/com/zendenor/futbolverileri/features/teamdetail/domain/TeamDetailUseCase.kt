/*
 * Forwards each team-detail call unchanged to the injected TeamDetailRepository, adding no logic,
 * so callers depend on this class instead of the repository. Results take the repository's
 * inferred return types, and only the suspend members need a coroutine.
 */
package com.zendenor.futbolverileri.features.teamdetail.domain

import com.zendenor.futbolverileri.common.data.remote.request.AddFavoriteTeamRequest
import com.zendenor.futbolverileri.common.data.remote.request.DeleteFavoriteTeamRequest
import com.zendenor.futbolverileri.features.teamdetail.data.repository.TeamDetailRepository

import javax.inject.Inject

class TeamDetailUseCase @Inject constructor(private val teamDetailRepository: TeamDetailRepository) {

    suspend fun getTeamHeaderDetail(teamId: String) = teamDetailRepository.getTeamHeaderDetail(teamId)

    suspend fun getTeamSeasonDetail(teamId: String) = teamDetailRepository.getTeamSeasonDetail(teamId)

    /**
     * teamId and ids pass through untouched; the meaning of ids is left to the repository.
     */
    suspend fun getTeamDetailMatchesByLeague(teamId: String, ids: String) =
        teamDetailRepository.getTeamDetailMatchesByLeague(teamId, ids)

    suspend fun getTeamDetailFixtureBySeason(teamId: String, ids: String) =
        teamDetailRepository.getTeamDetailFixtureBySeason(teamId, ids)

    suspend fun getTeamDetailStandingsBySeason(teamId: String, ids: String) =
        teamDetailRepository.getTeamDetailStandingsBySeason(teamId, ids)


    /**
     * This suspend add and addFavoriteTeamLocal never call each other, so keeping both in step is
     * the caller's job.
     */
    suspend fun addFavoriteTeam(request: AddFavoriteTeamRequest) =
        teamDetailRepository.addFavoriteTeam(request)

    /**
     * Not suspend, so it can be called outside a coroutine.
     */
    fun addFavoriteTeamLocal(teamId: String) = teamDetailRepository.addFavoriteTeamLocal(teamId)

    suspend fun getFavoriteTeam(uuid: String) = teamDetailRepository.getFavoriteTeam(uuid)

    /**
     * The explicit ArrayList<String> type makes any change to the repository's return type fail to
     * compile here.
     */
    fun getFavoriteTeamLocal(): ArrayList<String> = teamDetailRepository.getFavoriteTeamLocal()

    suspend fun deleteFavoriteTeam(request: DeleteFavoriteTeamRequest) =
        teamDetailRepository.deleteFavoriteTeam(request)

    /**
     * Non-suspend counterpart of deleteFavoriteTeam; as with adding, the caller pairs the two
     * calls.
     */
    fun deleteFavoriteTeamLocal(teamId: String) =
        teamDetailRepository.deleteFavoriteTeamLocal(teamId)


}
