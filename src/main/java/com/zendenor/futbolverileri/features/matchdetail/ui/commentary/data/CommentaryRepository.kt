/*
 * Loads a match's commentary timeline from the remote data source, with BaseRepository.apiCall
 * wrapping the call into a Flow of Resource.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.TimelineResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.data.remote.TimelineRemoteDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CommentaryRepository @Inject constructor(
    private val timelineRemoteDataSource: TimelineRemoteDataSource,
) : BaseRepository() {

    suspend fun fetchTimeline(matchId: Int): Flow<Resource<TimelineResponse>> {
        return apiCall {
            // The data source takes the match id as a string, so the Int is converted here, for
            // example 123 becomes "123".
            timelineRemoteDataSource.fetchTimelineDetail(matchId.toString())
        }
    }
}
