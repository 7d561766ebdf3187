/*
 * Passes the repository's stream of Resource states for a match's bet-assist statistics straight
 * through to callers, without mapping or filtering it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.domain

import com.zendenor.futbolverileri.common.data.remote.response.BetAssistStatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.data.BetAssistGoalRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetAssistGoalUseCase @Inject constructor(
    private val betAssistGoalRepository: BetAssistGoalRepository
) {
    /**
     * Because it is marked suspend, it can only be called from a coroutine, which GoalViewModel
     * does inside viewModelScope.
     */
    suspend fun getBetAssistStats(matchId: String): Flow<Resource<BetAssistStatsResponse>> =
        betAssistGoalRepository.getBetAssistStats(matchId)
}
