/*
 * Passes the match id straight to SantraService and returns the raw GeneralResponse of the bet
 * request.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.BetResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class BetRemoteDataSource @Inject constructor(private val santraService: SantraService) {

    suspend fun fetchBet(matchId: String): GeneralResponse<BetResponse> =
        santraService.fetchBet(matchId)
}
