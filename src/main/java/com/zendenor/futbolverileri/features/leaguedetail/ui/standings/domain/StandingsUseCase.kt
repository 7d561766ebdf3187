/*
 * The standings screen's domain step forwards the league and season ids to StandingsRepository.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingsWithRule
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data.StandingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StandingsUseCase @Inject constructor(
    private val standingsRepository: StandingsRepository
) {
    /**
     * Adds no mapping or caching and returns the repository's flow as it is; the caller collects
     * it and sees its Loading, Error and Success values.
     */
    suspend fun fetchStandings(
        leagueId: String,
        seasonId: String
    ): Flow<Resource<LeagueStandingsWithRule>> =
        standingsRepository.fetchStandings(leagueId, seasonId)
}
