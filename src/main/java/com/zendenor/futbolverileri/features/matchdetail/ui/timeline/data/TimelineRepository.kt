/*
 * Fetches a match's timeline from the remote data source and converts each received event into the
 * domain event model, handing the result back as a flow of resource states.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchTimelineEventMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.data.remote.TimelineRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TimelineRepository @Inject constructor(
    private val timelineEventMapper: MatchTimelineEventMapper,
    private val timelineRemoteDataSource: TimelineRemoteDataSource
) : BaseRepository() {

    /**
     * apiCall wraps the remote request, and mapSuccess gets a lambda that maps response.events in
     * order with one mapper call per event. An empty events list becomes an empty list, not an
     * error.
     */
    suspend fun fetchTimelineDetail(matchId: String): Flow<Resource<List<MatchTimelineEvent>>> =
        apiCall { timelineRemoteDataSource.fetchTimelineDetail(matchId) }
            .mapSuccess { response -> response.events.map { timelineEventMapper.map(it) } }
}
