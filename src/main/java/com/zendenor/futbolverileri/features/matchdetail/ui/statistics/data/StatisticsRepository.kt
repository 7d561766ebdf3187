/*
 * Fetches a match's statistics as a Flow of Resource values. The remote call is wrapped by apiCall
 * from BaseRepository, and the successful payload is turned into a list of MatchStatSection
 * through the mapper.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchStatSectionMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatSection
import com.zendenor.futbolverileri.features.matchdetail.ui.statistics.data.remote.StatisticsRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StatisticsRepository @Inject constructor(
    internal val matchStatSectionMapper: MatchStatSectionMapper,
    private val statisticsRemoteDataSource: StatisticsRemoteDataSource
) : BaseRepository() {

    suspend fun fetchStatistics(matchId: String): Flow<Resource<List<MatchStatSection>>> {
        return apiCall {
            statisticsRemoteDataSource.fetchStatistics(matchId)
        }.mapSuccess {
            // Only the first period's groups are mapped: with periods [A, B], only A's groups
            // appear. If periods is null or empty, or that period's groups are null, the result is
            // an empty list.
            it.periods?.firstOrNull()?.groups?.map {
                matchStatSectionMapper.map(it)
            } ?: listOf()
        }
    }

}
