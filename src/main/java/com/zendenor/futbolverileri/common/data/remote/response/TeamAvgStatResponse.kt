/*
 * Gson maps a team's average betting statistics for three match windows from their JSON keys into
 * this class.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A window missing from the payload stays null.
 */
data class TeamAvgStatResponse(
    @SerializedName("last12")
    val last12: BettingStatsResponse?,
    @SerializedName("last20")
    val last20: BettingStatsResponse?,
    @SerializedName("last6")
    val last6: BettingStatsResponse?,
    @SerializedName("type")
    val type: String?
)
