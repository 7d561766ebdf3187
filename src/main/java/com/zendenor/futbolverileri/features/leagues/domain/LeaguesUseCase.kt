/*
 * Forwards the request for all league lists to LeaguesRepository for LeaguesViewModel to collect.
 */
package com.zendenor.futbolverileri.features.leagues.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.leagues.data.LeaguesRepository
import com.zendenor.futbolverileri.features.leagues.domain.v3.Leagues
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LeaguesUseCase @Inject constructor(
    private val leaguesRepository: LeaguesRepository
) {
    /**
     * Returns the repository's combined flow unchanged, so its Loading, Error and Success values
     * reach the view model as they are.
     */
    suspend fun fetchLeagues(): Flow<Resource<Leagues>> = leaguesRepository.fetchLeagues()
}
