/*
 * Domain entry point for lineups that delegates straight to LineupRepository, so callers get the
 * same flow of Resource<MatchLineup> that the repository builds, with no extra logic added.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchLineup
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.data.LineupRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LineupUseCase @Inject constructor(
    private val lineupRepository: LineupRepository
) {
    suspend fun fetchLineup(matchId: String): Flow<Resource<MatchLineup>> {
        return lineupRepository.fetchLineup(matchId)
    }
}
