/*
 * Exposes a match's DetailResponse as a Flow of Resource by passing the remote data source request
 * through the apiCall helper inherited from BaseRepository.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.DetailResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.data.remote.DetailsRemoteDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BetStatisticsRepository @Inject constructor(private val detailsRemoteDataSource: DetailsRemoteDataSource) : BaseRepository() {
    /**
     * The Int matchId goes to the data source unchanged, and the suspend call is passed to apiCall
     * as a lambda rather than run here.
     */
    suspend fun fetchDetails(matchId: Int): Flow<Resource<DetailResponse>> = apiCall { detailsRemoteDataSource.fetchDetails(matchId) }
}
