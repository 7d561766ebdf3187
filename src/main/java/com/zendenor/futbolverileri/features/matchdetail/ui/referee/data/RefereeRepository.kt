/*
 * Fetches a match's referee data from the remote data source, with the call wrapped by
 * BaseRepository's apiCall into a Flow of Resource.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.data.remote.RefereeRemoteDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RefereeRepository @Inject constructor(private val refereeRemoteDataSource: RefereeRemoteDataSource) : BaseRepository() {
    /**
     * matchId is passed unchanged to the remote data source.
     */
    suspend fun fetchReferee(matchId: Int): Flow<Resource<RefereeResponse>> = apiCall { refereeRemoteDataSource.fetchReferee(matchId) }
}
