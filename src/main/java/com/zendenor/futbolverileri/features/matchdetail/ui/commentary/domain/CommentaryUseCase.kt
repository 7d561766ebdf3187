/*
 * Hands the view model's integer match id to CommentaryRepository and returns its flow of
 * Resource-wrapped timeline results without adding any logic.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.domain

import com.zendenor.futbolverileri.common.data.remote.response.TimelineResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.data.CommentaryRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CommentaryUseCase @Inject constructor(
    private val commentaryRepository: CommentaryRepository
) {

    /**
     * Returns the repository's flow as is, so the loading, success and error states all come from
     * the repository.
     */
    suspend fun fetchTimeline(matchId: Int): Flow<Resource<TimelineResponse>> {
        return commentaryRepository.fetchTimeline(matchId)
    }
}
