/*
 * Payload of getForum; content is either null or the list of messages.
 */
package com.zendenor.futbolverileri.common.data.remote.response

data class ForumResponse(
    val content: List<ForumContent>?
)
