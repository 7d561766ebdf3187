/*
 * Passes a standings request for a league id and a season id straight to SantraService and returns
 * its GeneralResponse unmapped, for the repository to wrap.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.StandingsResponse
import javax.inject.Inject

class StandingsRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    /**
     * Both ids are forwarded as given, with no checks on them.
     */
    suspend fun fetchStandings(
        leagueId: String,
        seasonId: String
    ): GeneralResponse<StandingsResponse> =
        santraService.fetchStandings(leagueId, seasonId)
}
