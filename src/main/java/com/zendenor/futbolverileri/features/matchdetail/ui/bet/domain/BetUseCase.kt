/*
 * Domain step between the bet screen's ViewModel and BetRepository, returning the repository's
 * Resource flow for a match id unchanged.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.BetEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.data.BetRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetUseCase @Inject constructor(private val betRepository: BetRepository) {

    suspend fun fetchBet(matchId: String): Flow<Resource<BetEvent>> =
        betRepository.fetchBet(matchId)
}
