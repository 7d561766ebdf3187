/*
 * Thin wrapper over SantraService for the two league lists that LeaguesRepository combines; both
 * responses are returned unmapped as GeneralResponse.
 */
package com.zendenor.futbolverileri.features.leagues.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueAreaRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueRemote
import javax.inject.Inject

class LeaguesRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    /**
     * Takes no arguments, so the list depends only on the service.
     */
    suspend fun fetchPopularLeagues(): GeneralResponse<List<LeagueRemote>> =
        santraService.fetchPopularLeagues()

    /**
     * Each area carries its own leagues, and the repository also searches those leagues for
     * favourites.
     */
    suspend fun fetchLeagueAreas(): GeneralResponse<List<LeagueAreaRemote>> =
        santraService.fetchLeagueAreas()
}
