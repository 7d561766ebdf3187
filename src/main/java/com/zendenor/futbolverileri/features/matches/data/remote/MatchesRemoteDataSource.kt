/*
 * Passes match, live-stats and banner-ad requests straight through to SantraService, one suspend
 * call each. It adds no mapping, caching or error handling, so each GeneralResponse reaches
 * callers exactly as the service returns it.
 */
package com.zendenor.futbolverileri.features.matches.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.AdsResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.StatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueRemote
import javax.inject.Inject

class MatchesRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    /**
     * The date string goes to the service unchanged, so its format is whatever SantraService
     * expects.
     */
    suspend fun fetchMatchesByDate(date: String): GeneralResponse<List<LeagueRemote>> =
        santraService.fetchMatchesByDate(date)

    suspend fun fetchInstantStats(date: String): GeneralResponse<List<StatsResponse>> =
        santraService.fetchInstantStats(date)

    suspend fun fetchBannerAd(screen: String): GeneralResponse<AdsResponse> =
        santraService.fetchBannerAd(screen)
}
