/*
 * Holds a match list and an integer round; Gson leaves either null if its key is absent.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class StandingsWeeksResponse(
    @SerializedName("matches") val matches: List<MatchResponse>?,
    @SerializedName("round") val round: Int?
)
