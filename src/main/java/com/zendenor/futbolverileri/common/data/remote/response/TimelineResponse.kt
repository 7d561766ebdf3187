package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimelineEventRemote
import com.google.gson.annotations.SerializedName

/**
 * Timeline API response wrapper.
 */
data class TimelineResponse(
    @SerializedName("timeline")
    val events: List<MatchTimelineEventRemote> = emptyList()
)
