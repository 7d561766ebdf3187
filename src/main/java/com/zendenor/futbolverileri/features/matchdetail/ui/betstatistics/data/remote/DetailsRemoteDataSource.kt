/*
 * Thin delegate over SantraService: each suspend function passes its match id to one service call
 * and returns that call's GeneralResponse unchanged. Nothing is cached, mapped or caught here.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.MatchEventResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchDetailRemote
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchMissingPlayersResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatChart
import javax.inject.Inject

class DetailsRemoteDataSource @Inject constructor(private val service: SantraService) {

    /**
     * Takes the id as a String, as do the next two functions; fetchDetails and fetchDetailsV2 take
     * an Int, so callers may need to convert.
     */
    suspend fun fetchMatchDetail(matchId: String): GeneralResponse<MatchDetailRemote> = service.fetchMatchDetail(matchId)

    suspend fun fetchMatchDetailStats(matchId: String): GeneralResponse<MatchStatChart> = service.fetchMatchDetailStats(matchId)

    suspend fun fetchMatchMissingPlayers(matchId: String): GeneralResponse<MatchMissingPlayersResponse> = service.fetchMatchMissingPlayers(matchId)

    /**
     * Named for the timeline but backed by service.fetchEvents, returning MatchEventResponse.
     */
    suspend fun fetchTimelineMain(matchId: String): GeneralResponse<MatchEventResponse> = service.fetchEvents(matchId)

    /**
     * Both this and fetchDetailsV2 return DetailResponse, from two separate service endpoints;
     * BetStatisticsRepository calls only this one.
     */
    suspend fun fetchDetails(matchId: Int): GeneralResponse<DetailResponse> = service.fetchDetails(matchId)

    suspend fun fetchDetailsV2(matchId: Int): GeneralResponse<DetailResponse> = service.fetchDetailsV2(matchId)
}
