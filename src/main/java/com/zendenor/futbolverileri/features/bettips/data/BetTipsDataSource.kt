/*
 * Remote access for betting tips and betting-notification subscriptions. Each suspend method
 * passes its arguments unchanged to the matching BettingService call and returns that call's
 * GeneralResponse as is. It keeps no state and adds no caching or error handling.
 */
package com.zendenor.futbolverileri.features.bettips.data

import com.zendenor.futbolverileri.common.data.remote.api.BettingService
import com.zendenor.futbolverileri.common.data.remote.request.BettingNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.Tip
import javax.inject.Inject

class BetTipsDataSource @Inject constructor(
    private val bettingService: BettingService
) {
    /**
     * Nothing here catches errors, so any exception thrown by the service call reaches the caller;
     * BetTipsRepository wraps each of these calls in apiCall.
     */
    suspend fun fetchBetTips(live: Boolean): GeneralResponse<List<Tip>> {
        return bettingService.getTipsList(live)
    }

    suspend fun checkBettingNotify(playerId: String): GeneralResponse<Boolean> {
        return bettingService.checkBettingNotify(playerId)
    }

    suspend fun addBettingNotify(bettingNotifyRequest: BettingNotifyRequest): GeneralResponse<Boolean> {
        return bettingService.addBettingNotify(bettingNotifyRequest)
    }

    suspend fun removeBettingNotify(playerId: String): GeneralResponse<Boolean> {
        return bettingService.removeBettingNotify(playerId)
    }
}
