/*
 * Exposes the forum repository's two operations to the UI layer, one to load a match's messages
 * and one to post a message. Both calls pass straight through and return the repository's flow as
 * is.
 */
package com.zendenor.futbolverileri.features.forum.data

import com.zendenor.futbolverileri.common.data.remote.request.SentForumMessageRequest
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ForumUseCase @Inject constructor(private val forumRepository: ForumRepository) {
    /**
     * Adds no filtering or mapping; the flow comes back from ForumRepository unchanged.
     */
    suspend fun getForumMessages(matchId: String): Flow<Resource<ForumResponse>> {
        return forumRepository.getForumMessages(matchId)
    }

    suspend fun sentForumMessage(sentForumMessageRequest: SentForumMessageRequest): Flow<Resource<ForumContent>> {
        return forumRepository.sentForumMessage(sentForumMessageRequest)
    }
}
