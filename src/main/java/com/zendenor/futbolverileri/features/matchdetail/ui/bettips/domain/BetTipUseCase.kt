/*
 * Domain entry for the bet-tips screen. Both methods pass the call straight to BetTipRepository
 * and return its Flow of Resource as it is, with no mapping, filtering or error handling of their
 * own.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.IddaaTipsRemote
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.data.BetTipRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetTipUseCase @Inject constructor(
    private val betTipRepository: BetTipRepository
) {
    suspend fun getBetTips(
        matchId: String
    ): Flow<Resource<List<BetTips>?>> {
        // matchId is passed on as given, even when it is empty.
        return betTipRepository.getBetTips(matchId)
    }

    suspend fun getIddaaTips(): Flow<Resource<List<IddaaTipsRemote>?>> {
        return betTipRepository.getIddaaTips()
    }
}
