/*
 * Passes a match id straight to the repository's timeline fetch and returns its flow unchanged.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.data.TimelineRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TimelineUseCase @Inject constructor(
    private val timelineRepository: TimelineRepository
) {
    /**
     * Callers get the repository's flow as is, so its loading, success and error emissions reach
     * them in the order the repository produces them.
     */
    suspend fun fetchTimelineDetail(matchId: String): Flow<Resource<List<MatchTimelineEvent>>> =
        timelineRepository.fetchTimelineDetail(matchId)
}
