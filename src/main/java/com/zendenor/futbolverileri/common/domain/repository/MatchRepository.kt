/*
 * Declares one suspend lookup that streams a single Match, found by its string id, as a Flow of
 * Resource.
 */
package com.zendenor.futbolverileri.common.domain.repository

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import kotlinx.coroutines.flow.Flow

interface MatchRepository {
    suspend fun fetchMatch(matchId: String): Flow<Resource<Match>>
}
