/*
 * Passes a bet assist table request for one match and goal line to BettingService.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.BettingService
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponseData
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class BetAssistTableDataSource @Inject constructor(
    private val bettingService: BettingService
) {
    /**
     * Both arguments are passed on unchanged, and the raw GeneralResponse is returned for the
     * repository to wrap.
     */
    suspend fun getBetAssistList(
        matchId: String,
        overGoals: String
    ): GeneralResponse<BetAssistResponseData> =
        bettingService.getBetAssistList(matchId, overGoals)
}
