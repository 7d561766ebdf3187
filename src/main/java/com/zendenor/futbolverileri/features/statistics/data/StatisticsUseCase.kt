/*
 * Forwards the statistics calls from the UI side to StatisticsRepository and returns its Flow of
 * Resource unchanged, so screens depend on this class rather than on the repository directly.
 */
package com.zendenor.futbolverileri.features.statistics.data

import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.statistics.data.repository.StatisticsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StatisticsUseCase @Inject constructor(private val statisticsRepository: StatisticsRepository) {
    /**
     * Nothing here inspects the argument or the result, so the event type string reaches the
     * service exactly as given.
     */
    suspend fun getBetStatsTypes(eventType: String): Flow<Resource<List<String>>> {
        return statisticsRepository.getBetStatsTypes(eventType)
    }

    suspend fun getBetStats(type: String): Flow<Resource<List<BetEventsResponse>>> {
        return statisticsRepository.getBetStats(type)
    }
}
