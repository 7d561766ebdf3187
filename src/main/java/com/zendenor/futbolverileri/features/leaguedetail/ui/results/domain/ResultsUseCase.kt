/*
 * Serves as the domain entry to league results and adds no logic of its own: fetchResults hands
 * both ids to ResultsRepository and returns its flow unchanged.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueWeekResult
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.ResultsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ResultsUseCase @Inject constructor(
    private val resultsRepository: ResultsRepository
) {
    /**
     * Callers collect the returned flow to receive the Resource states.
     */
    suspend fun fetchResults(
        leagueId: String,
        seasonId: String
    ): Flow<Resource<List<LeagueWeekResult>>> =
        resultsRepository.fetchResults(leagueId, seasonId)
}
