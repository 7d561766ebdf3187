/*
 * A singleton pass-through that hands a match id to the match repository and returns its Match
 * flow unchanged, with no caching or state handling added.
 */
package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.repository.MatchRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class FetchMatchUseCase @Inject constructor(private val matchRepository: MatchRepository) {

    suspend fun fetch(matchId: String): Flow<Resource<Match>> = matchRepository.fetchMatch(matchId)
}
