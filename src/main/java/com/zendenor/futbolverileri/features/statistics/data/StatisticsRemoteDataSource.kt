/*
 * Passes both statistics requests straight to SantraService and returns its GeneralResponse as is,
 * with no mapping or error handling, so any exception from the service reaches the caller,
 * StatisticsRepository.
 */
package com.zendenor.futbolverileri.features.statistics.data

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class StatisticsRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    suspend fun getBetStatsTypes(eventType: String): GeneralResponse<List<String>> {
        return santraService.getBetStatsTypes(eventType)
    }

    suspend fun getBetStats(type: String): GeneralResponse<List<BetEventsResponse>> {
        return santraService.getBetStats(type)
    }
}
