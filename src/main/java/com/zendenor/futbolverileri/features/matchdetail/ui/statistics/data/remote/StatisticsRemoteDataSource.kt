/*
 * Passes a match id straight to SantraService and returns its GeneralResponse of
 * MatchStatsResponse unchanged, for StatisticsRepository to wrap and map.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatsResponse
import javax.inject.Inject

class StatisticsRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {

    suspend fun fetchStatistics(matchId: String) : GeneralResponse<MatchStatsResponse> {
        return santraService.fetchStatistics(matchId)
    }

}
