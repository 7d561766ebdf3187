/*
 * Loads a match's data from the remote details source and turns each response into domain models
 * with the injected mappers. The detail, stats, missing-player and timeline methods await the
 * fetch, read its data and map it directly, so their failures reach the caller as thrown
 * exceptions. The two details methods instead pass the fetch to the inherited apiCall and return
 * its Flow of Resource. The class keeps no mutable state, so the calls are independent and can run
 * in any order.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchDetailMapper
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchEventMapper
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchEventPeriodsMapperV2
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchStatChartMapper
import com.zendenor.futbolverileri.common.data.remote.response.mapper.PlayerMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchChartStat
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import com.zendenor.futbolverileri.common.domain.model.v3.MatchMissingPlayers
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.data.remote.DetailsRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SummaryRepository @Inject constructor(
    private val playerMapper: PlayerMapper,
    private val matchEventMapper: MatchEventMapper,
    private val matchDetailMapper: MatchDetailMapper,
    private val matchStatChartMapper: MatchStatChartMapper,
    private val detailsRemoteDataSource: DetailsRemoteDataSource,
    private val matchEventPeriodsMapper: MatchEventPeriodsMapperV2,
) : BaseRepository() {

    /**
     * Unlike the stats call, this reads data without a null check and maps the whole response with
     * one mapper call.
     */
    suspend fun fetchMatchDetail(matchId: String): MatchDetail {
        return detailsRemoteDataSource.fetchMatchDetail(matchId).data.let {
            matchDetailMapper.map(it)
        }
    }

    suspend fun fetchMatchDetailStats(matchId: String): List<MatchChartStat>? {
        return detailsRemoteDataSource.fetchMatchDetailStats(matchId)?.data?.let {
            // Returns null when the response, its data, matchStats or stats is null, or matchStats
            // is empty. Only the first stats group is ever mapped.
            it.matchStats?.firstOrNull()?.stats?.map { item->matchStatChartMapper.map(item) }
        }
    }

    /**
     * The return type is inferred as MatchMissingPlayers. Both sides go through the same
     * playerMapper one item at a time, so counts and order are kept: two home absentees and none
     * away give a two-item homePlayers and an empty awayPlayers.
     */
    suspend fun fetchMatchMissingPlayers(matchId: String) =
        detailsRemoteDataSource.fetchMatchMissingPlayers(matchId).data.let {
            MatchMissingPlayers(
                homePlayers = it.homeMissingPlayers.map {
                    playerMapper.map(
                        it
                    )
                },
                awayPlayers = it.awayMissingPlayers.map {
                    playerMapper.map(
                        it
                    )
                }
            )
        }

    /**
     * Each period maps one-to-one, in response order.
     */
    suspend fun fetchTimelineMain(matchId: String): List<MatchEventPeriodV2> {
        // A null eventPeriods gives an empty list.
        return detailsRemoteDataSource.fetchTimelineMain(matchId).data.eventPeriods.orEmpty().map {
            matchEventPeriodsMapper.map(it)
        }
    }

    /**
     * Takes an Int id, unlike the String-keyed methods above, and returns apiCall's Flow rather
     * than a mapped model.
     */
    suspend fun fetchDetails(matchId: Int): Flow<Resource<DetailResponse>> {
        return apiCall { detailsRemoteDataSource.fetchDetails(matchId) }
    }

    /**
     * Same wrapping as fetchDetails, but it calls the data source's fetchDetailsV2.
     */
    suspend fun fetchDetailsV2(matchId: Int): Flow<Resource<DetailResponse>> {
        return apiCall { detailsRemoteDataSource.fetchDetailsV2(matchId) }
    }


}
