/*
 * Forwards tip requests to SantraService and returns its GeneralResponse unchanged. The two
 * getBetTips overloads differ in whether a match id is passed and in which service method they
 * call.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.IddaaTipsRemote
import javax.inject.Inject

class BetTipDataSource @Inject constructor(
    private val santraService: SantraService
) {
    suspend fun getBetTips(
        matchId: String
    ): GeneralResponse<List<BetTips>?> {
        // The match id goes to fetchIddaaTips, which returns the BetTips of that match.
        return santraService.fetchIddaaTips(
            matchId
        )
    }

    /**
     * The no-id overload calls getTipList and is what BetTipRepository.getIddaaTips uses.
     */
    suspend fun getBetTips(): GeneralResponse<List<IddaaTipsRemote>?> {
        return santraService.getTipList()
    }
}
