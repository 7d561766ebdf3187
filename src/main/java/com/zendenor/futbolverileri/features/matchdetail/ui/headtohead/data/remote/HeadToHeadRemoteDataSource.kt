/*
 * Passes a match id straight to SantraService's head-to-head call and returns its GeneralResponse
 * as is, leaving error handling to the caller.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.HeadToHeadResponse
import javax.inject.Inject

class HeadToHeadRemoteDataSource @Inject constructor(private val santraService: SantraService) {
    suspend fun fetchHeadToHead(matchId: String): GeneralResponse<HeadToHeadResponse> {
        return santraService.fetchHeadToHead(matchId)
    }
}
