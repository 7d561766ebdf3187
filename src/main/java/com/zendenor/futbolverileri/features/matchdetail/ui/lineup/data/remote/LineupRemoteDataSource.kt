/*
 * Forwards a match id to SantraService and returns its GeneralResponse, giving LineupRepository
 * one remote entry point for lineups.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchLineupRemote

import javax.inject.Inject

class LineupRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    /**
     * No mapping happens here; conversion is done in the repository.
     */
    suspend fun fetchLineup(matchId: String): GeneralResponse<MatchLineupRemote> {
        return santraService.fetchLineup(matchId)
    }
}
