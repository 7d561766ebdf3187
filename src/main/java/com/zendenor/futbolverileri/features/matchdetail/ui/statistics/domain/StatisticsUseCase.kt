/*
 * Gives the statistics feature's domain layer one entry point: it forwards the match id to
 * StatisticsRepository and returns its Flow unchanged, so Resource wrapping and mapping to
 * MatchStatSection all happen in the repository.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatSection
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.data.StatisticsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StatisticsUseCase @Inject constructor(
    private val statisticsRepository: StatisticsRepository
) {

    suspend fun fetchStatistics(matchId: String): Flow<Resource<List<MatchStatSection>>> {
        return statisticsRepository.fetchStatistics(matchId)
    }

}
