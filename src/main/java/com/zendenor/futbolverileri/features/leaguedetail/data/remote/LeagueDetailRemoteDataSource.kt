/*
 * Acts as a thin remote source for league detail: fetchLeagueDetail forwards the competition id to
 * SantraService and returns its GeneralResponse untouched, leaving the mapping to
 * LeagueDetailRepository.
 */
package com.zendenor.futbolverileri.features.leaguedetail.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueDetailRemote
import javax.inject.Inject

class LeagueDetailRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    suspend fun fetchLeagueDetail(competitionId: String): GeneralResponse<LeagueDetailRemote> =
        santraService.fetchLeagueDetail(competitionId)
}
