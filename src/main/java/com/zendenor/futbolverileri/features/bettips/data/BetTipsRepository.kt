/*
 * Wraps each BetTipsDataSource call in apiCall, which it inherits from BaseRepository. Every
 * method's return type is inferred from apiCall rather than declared.
 */
package com.zendenor.futbolverileri.features.bettips.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.request.BettingNotifyRequest
import javax.inject.Inject

class BetTipsRepository @Inject constructor(private var betTipsDataSource: BetTipsDataSource) :
    BaseRepository() {
    /**
     * The lambda holds the actual remote request, and apiCall decides what the caller receives.
     */
    suspend fun fetchBetTips(live: Boolean) = apiCall {
        betTipsDataSource.fetchBetTips(live)
    }

    suspend fun checkBettingNotify(playerId: String) = apiCall {
        betTipsDataSource.checkBettingNotify(playerId)
    }

    suspend fun addBettingNotify(bettingNotifyRequest: BettingNotifyRequest) = apiCall {
        betTipsDataSource.addBettingNotify(bettingNotifyRequest)
    }

    /**
     * Mirrors addBettingNotify but takes only playerId.
     */
    suspend fun removeBettingNotify(playerId: String) = apiCall {
        betTipsDataSource.removeBettingNotify(playerId)
    }
}
