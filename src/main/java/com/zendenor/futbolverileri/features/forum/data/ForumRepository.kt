/*
 * Turns the data source's suspending calls into flows for callers above. Each method hands its
 * data-source call to apiCall, inherited from BaseRepository, and returns the resulting Flow of
 * Resource, so both reads and sends come back in one result shape.
 */
package com.zendenor.futbolverileri.features.forum.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.request.SentForumMessageRequest
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ForumRepository @Inject constructor(private val forumDataSource: ForumDataSource) : BaseRepository() {
    /**
     * The lambda is passed to apiCall rather than invoked here, so the network request runs inside
     * whatever apiCall does with it.
     */
    suspend fun getForumMessages(matchId: String): Flow<Resource<ForumResponse>> {
        return apiCall { forumDataSource.getForumMessages(matchId) }
    }

    suspend fun sentForumMessage(sentForumMessageRequest: SentForumMessageRequest): Flow<Resource<ForumContent>> {
        return apiCall { forumDataSource.sentForumMessage(sentForumMessageRequest) }
    }
}
