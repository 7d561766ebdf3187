/*
 * Fetches one match by id from the remote service, wrapping the call in the base repository's
 * apiCall and turning successful responses into domain Match objects through the mapper.
 */
package com.zendenor.futbolverileri.common.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.repository.MatchRepository
import com.zendenor.futbolverileri.util.extension.mapSuccess
import kotlinx.coroutines.flow.Flow

class MatchDataRepository(
    private val santraService: SantraService,
    private val matchMapper: MatchMapper,
) : BaseRepository(), MatchRepository {

    override suspend fun fetchMatch(matchId: String): Flow<Resource<Match>> =
        apiCall {
            santraService.fetchMatch(matchId)
        }.mapSuccess { response ->
            matchMapper.map(response)
        }
}
