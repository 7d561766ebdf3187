/*
 * Fetches a league's results for one season and maps every remote week into a LeagueWeekResult.
 * apiCall wraps the remote call in a Resource flow, and mapSuccess converts the list while keeping
 * the week order the backend returned.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueWeekResultMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueWeekResult
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.remote.ResultsRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ResultsRepository @Inject constructor(
    private val leagueWeekResultMapper: LeagueWeekResultMapper,
    private val resultsRemoteDataSource: ResultsRemoteDataSource
) : BaseRepository() {

    /**
     * An empty week list maps to an empty list, and each week is mapped on its own.
     */
    suspend fun fetchResults(
        leagueId: String,
        seasonId: String
    ): Flow<Resource<List<LeagueWeekResult>>> =
        apiCall { resultsRemoteDataSource.fetchResults(leagueId, seasonId) }
            .mapSuccess { weeks -> weeks.map { leagueWeekResultMapper.map(it) } }
}
