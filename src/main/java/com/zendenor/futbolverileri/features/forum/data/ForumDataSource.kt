/*
 * Forwards forum requests straight to SantraService: one call fetches a match's forum messages by
 * match id, the other posts a new message. Both suspend and return the service's GeneralResponse
 * unchanged, leaving wrapping and error mapping to ForumRepository.
 */
package com.zendenor.futbolverileri.features.forum.data

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.SentForumMessageRequest
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.common.data.remote.response.ForumResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class ForumDataSource @Inject constructor(private val santraService: SantraService) {
    suspend fun getForumMessages(matchId: String): GeneralResponse<ForumResponse> {
        return santraService.getForum(matchId)
    }

    /**
     * The request object goes to the service as received; nothing is checked or altered here.
     */
    suspend fun sentForumMessage(sentForumMessageRequest: SentForumMessageRequest): GeneralResponse<ForumContent> {
        return santraService.sendForumMessage(sentForumMessageRequest)
    }
}
