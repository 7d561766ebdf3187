/*
 * Domain entry point for match details: it forwards the call straight to BetStatisticsRepository,
 * so callers get the same Flow of Resource-wrapped DetailResponse with no transformation.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain

import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.data.BetStatisticsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BetStatisticsUseCase @Inject constructor(private val betStatisticsRepository: BetStatisticsRepository) {
    suspend fun fetchDetails(matchId: Int): Flow<Resource<DetailResponse>> = betStatisticsRepository.fetchDetails(matchId)
}
