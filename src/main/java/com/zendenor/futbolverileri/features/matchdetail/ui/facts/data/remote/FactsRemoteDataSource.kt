/*
 * Wraps the injected SantraService so callers fetch the facts response for a single match id
 * through one suspending call, getting the service's GeneralResponse back unchanged.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.FactsResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse

import javax.inject.Inject

class FactsRemoteDataSource @Inject constructor(private val santraService: SantraService) {
	suspend fun fetchFacts(matchId: String): GeneralResponse<FactsResponse> = santraService.fetchFacts(matchId)
}
