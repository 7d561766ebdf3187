/*
 * Exposes the injected SantraService's referee request for one match id as a suspending call,
 * returning the service's GeneralResponse wrapper without changing it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse

import javax.inject.Inject

class RefereeRemoteDataSource @Inject constructor(private val santraService: SantraService) {
    suspend fun fetchReferee(matchId: Int): GeneralResponse<RefereeResponse> = santraService.fetchReferee(matchId)
}
