/*
 * Fetches head-to-head records for a match and turns them into H2H domain models. The remote call
 * runs through BaseRepository's apiCall, and mapSuccess then converts the response's h2h entries
 * one by one with H2HMapper.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.H2HMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.H2H
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.data.remote.HeadToHeadRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HeadToHeadRepository @Inject constructor(
    private val h2HMapper: H2HMapper,
    private val headToHeadRemoteDataSource: HeadToHeadRemoteDataSource
) : BaseRepository() {

    suspend fun fetchHeadToHead(matchId: String): Flow<Resource<List<H2H>>> {
        val headToHead = apiCall { headToHeadRemoteDataSource.fetchHeadToHead(matchId) }
        // A missing h2h list becomes an empty list rather than null, so this mapping never emits a
        // null list.
        return headToHead.mapSuccess { response ->
            response.h2h?.map { h2HMapper.map(it) } ?: listOf()

        }
    }
}
