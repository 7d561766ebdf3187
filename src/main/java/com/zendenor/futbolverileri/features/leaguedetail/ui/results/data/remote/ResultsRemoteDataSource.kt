/*
 * Passes leagueId and seasonId straight to SantraService.fetchResults and returns its
 * GeneralResponse of remote weeks without mapping; ResultsRepository does the mapping.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueWeekResultRemote
import javax.inject.Inject

class ResultsRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    /**
     * Both ids are strings, so swapped arguments still compile; keep the league first.
     */
    suspend fun fetchResults(
        leagueId: String,
        seasonId: String
    ): GeneralResponse<List<LeagueWeekResultRemote>> =
        santraService.fetchResults(leagueId, seasonId)
}
