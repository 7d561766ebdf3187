/*
 * Request body for posting one message to a match's forum. The platform is preset unless
 * overridden.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.google.gson.annotations.SerializedName

data class SentForumMessageRequest(
    @SerializedName("matchId")
    val matchId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("platform")
    val platform: String = "Santra"
)
