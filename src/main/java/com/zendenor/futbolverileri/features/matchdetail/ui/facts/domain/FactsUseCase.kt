/*
 * Passes a match id straight to FactsRepository and returns its flow of Resource-wrapped MatchFact
 * lists unchanged; FactsViewModel collects this flow to drive its list and state updates.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchFact
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.data.FactsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class FactsUseCase @Inject constructor(private val factsRepository: FactsRepository) {
	suspend fun fetchFacts(matchId: String): Flow<Resource<List<MatchFact>>> = factsRepository.fetchFacts(matchId)
}
