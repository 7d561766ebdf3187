/*
 * Single entry point for the betting-tips feature, combining two sources. Remote calls go through
 * BetTipsRepository and return its apiCall results unchanged. The user's notification preference
 * is read and written synchronously through BettingNotifyLocalDataSource. Nothing here keeps the
 * remote subscription and the local flag in step.
 */
package com.zendenor.futbolverileri.features.bettips.domain

import com.zendenor.futbolverileri.common.data.local.BettingNotifyLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.request.BettingNotifyRequest
import com.zendenor.futbolverileri.features.bettips.data.BetTipsRepository
import javax.inject.Inject

class BetTipsUseCase @Inject constructor(
    private val betTipsRepository: BetTipsRepository,
    private val bettingNotifyLocalDataSource: BettingNotifyLocalDataSource
) {
    suspend fun fetchBetTips(live: Boolean) =
        betTipsRepository.fetchBetTips(live = live)

    suspend fun checkBettingNotify(playerId: String) =
        betTipsRepository.checkBettingNotify(playerId)

    suspend fun addBettingNotify(bettingNotifyRequest: BettingNotifyRequest) =
        betTipsRepository.addBettingNotify(bettingNotifyRequest)

    suspend fun removeBettingNotify(playerId: String) =
        betTipsRepository.removeBettingNotify(playerId)

    /**
     * This is not a suspend function, unlike the remote methods, so it can be called outside a
     * coroutine.
     */
    fun getUserGettingNotifyState(): Boolean {
        return bettingNotifyLocalDataSource.getUserGettingNotifyState()
    }

    /**
     * Only the local flag changes here. The server subscription changes only through
     * addBettingNotify or removeBettingNotify, which callers invoke separately.
     */
    fun setCurrentUserGettingNotify(isUserGetBettingNotify: Boolean) {
        bettingNotifyLocalDataSource.setUserBettingNotifyState(isUserGetBettingNotify)
    }

}
