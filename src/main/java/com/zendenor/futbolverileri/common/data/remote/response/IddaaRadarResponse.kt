/*
 * Pairs the decoded radarEvents list with a type string; either is null when its key is missing.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class IddaaRadarResponse(
    @SerializedName("radarEvents")
    val radarEvents: List<RadarEventsResponse>?,
    @SerializedName("type")
    val type: String?
)
