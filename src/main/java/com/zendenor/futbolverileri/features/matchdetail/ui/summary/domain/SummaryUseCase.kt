/*
 * Forwards match-summary requests for a match id to SummaryRepository. The four suspend fetches
 * for detail, chart stats, missing players and timeline run on Dispatchers.IO, so a caller on the
 * main thread does not block while the repository works. The two detail-response methods instead
 * hand back the repository's Flow of Resource directly, without switching dispatcher. The class
 * holds no state of its own, so its methods may be called in any order.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain

import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchChartStat
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import com.zendenor.futbolverileri.common.domain.model.v3.MatchMissingPlayers
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.data.SummaryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SummaryUseCase @Inject constructor(
    private val summaryRepository: SummaryRepository
) {
    suspend fun fetchMatchDetail(matchId: String): MatchDetail = withContext(Dispatchers.IO) {
        summaryRepository.fetchMatchDetail(matchId)
    }

    /**
     * Passes through a null from the repository unchanged, so callers must handle null as well as
     * an empty list.
     */
    suspend fun fetchMatchDetailStats(matchId: String): List<MatchChartStat>? = withContext(Dispatchers.IO) {
        summaryRepository.fetchMatchDetailStats(matchId)
    }

    suspend fun fetchMatchMissingPlayers(matchId: String): MatchMissingPlayers = withContext(Dispatchers.IO) {
        summaryRepository.fetchMatchMissingPlayers(matchId)
    }

    suspend fun fetchTimelineMain(matchId: String): List<MatchEventPeriodV2> = withContext(Dispatchers.IO) {
        summaryRepository.fetchTimelineMain(matchId)
    }

    /**
     * Takes an Int id, unlike the String ids above, so a caller holding a String id must convert
     * it first.
     */
    suspend fun fetchDetails(matchId: Int): Flow<Resource<DetailResponse>> = summaryRepository.fetchDetails(matchId)

    suspend fun fetchDetailsV2(matchId: Int): Flow<Resource<DetailResponse>> = summaryRepository.fetchDetailsV2(matchId)
}
