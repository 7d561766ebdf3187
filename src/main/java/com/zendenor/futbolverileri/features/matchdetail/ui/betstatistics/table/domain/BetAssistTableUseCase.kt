/*
 * Domain step for the bet assist table: it forwards the match id and goal line to
 * BetAssistTableRepository.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.domain

import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponseData
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.data.BetAssistTableRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetAssistTableUseCase @Inject constructor(
    private val betAssistTableRepository: BetAssistTableRepository
) {
    /**
     * The data inside a Success may be null, as the type allows, so callers must handle a success
     * that carries no table.
     */
    suspend fun getBetAssistList(
        matchId: String,
        overGoals: String
    ): Flow<Resource<BetAssistResponseData?>> =
        betAssistTableRepository.getBetAssistList(matchId, overGoals)
}
