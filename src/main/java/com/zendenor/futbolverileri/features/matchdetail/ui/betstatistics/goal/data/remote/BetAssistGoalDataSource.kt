/*
 * Fetches the bet-assist statistics for one match in a single suspend call to the injected
 * BettingService. It returns the GeneralResponse wrapper without changing it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.BettingService
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistStatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class BetAssistGoalDataSource @Inject constructor(
    private val bettingService: BettingService
) {
    /**
     * There is no try/catch here, so any exception thrown by the service reaches the caller.
     */
    suspend fun getBetAssistStats(matchId: String): GeneralResponse<BetAssistStatsResponse> {
        return bettingService.getBetAssistStats(matchId)
    }
}
