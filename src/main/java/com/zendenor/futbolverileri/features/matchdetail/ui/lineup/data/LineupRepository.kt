/*
 * Fetches a match's lineup as a flow of Resource values. The remote data source supplies the raw
 * response, apiCall from BaseRepository wraps that call, and mapSuccess converts the payload with
 * MatchLineupMapper.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchLineupMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchLineup
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.data.remote.LineupRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LineupRepository @Inject constructor(
    private val matchLineupMapper: MatchLineupMapper,
    private val lineupRemoteDataSource: LineupRemoteDataSource
) : BaseRepository() {

    /**
     * The mapper turns MatchLineupRemote into the MatchLineup domain model, and matchId is passed
     * through unchanged.
     */
    suspend fun fetchLineup(matchId: String): Flow<Resource<MatchLineup>> =
        apiCall { lineupRemoteDataSource.fetchLineup(matchId) }
            .mapSuccess(matchLineupMapper::map)
}
