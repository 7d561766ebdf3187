/*
 * Passes the match id straight to the injected SantraService and returns its wrapped timeline
 * response unchanged, so callers see the raw API result.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.TimelineResponse

import javax.inject.Inject

class TimelineRemoteDataSource @Inject constructor(
    private val santraService: SantraService
) {
    suspend fun fetchTimelineDetail(matchId: String): GeneralResponse<TimelineResponse> {
        return santraService.fetchTimelineDetail(matchId = matchId)
    }
}
