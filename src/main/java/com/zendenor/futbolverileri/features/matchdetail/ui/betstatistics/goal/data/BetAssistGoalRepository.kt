/*
 * Supplies bet-assist goal statistics for a match as a Flow of Resource, handing the data source
 * request to the apiCall helper inherited from BaseRepository.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistStatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.data.remote.BetAssistGoalDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BetAssistGoalRepository @Inject constructor(private val betAssistGoalDataSource: BetAssistGoalDataSource) : BaseRepository() {
    suspend fun getBetAssistStats(
        matchId: String
    ): Flow<Resource<BetAssistStatsResponse>> = apiCall {
        // The String matchId is passed through untouched, unlike the Int id used by
        // BetStatisticsRepository.
        betAssistGoalDataSource.getBetAssistStats(matchId)
    }
}
