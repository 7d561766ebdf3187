/*
 * Turns each StatisticsRemoteDataSource call into a Flow of Resource through apiCall, inherited
 * from BaseRepository. The payload type of the GeneralResponse carries through to the Resource,
 * for example List<String> for the event types.
 */
package com.zendenor.futbolverileri.features.statistics.data.repository

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.statistics.data.StatisticsRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class StatisticsRepository @Inject constructor(
    private val statisticsRemoteDataSource: StatisticsRemoteDataSource
) :
    BaseRepository() {

    suspend fun getBetStatsTypes(eventType: String): Flow<Resource<List<String>>> {
        // The data source call is passed as a lambda and is not evaluated here, so apiCall decides
        // when it runs.
        return apiCall {
            statisticsRemoteDataSource.getBetStatsTypes(eventType)
        }
    }

    suspend fun getBetStats(type: String): Flow<Resource<List<BetEventsResponse>>> {
        return apiCall { statisticsRemoteDataSource.getBetStats(type) }
    }
}
