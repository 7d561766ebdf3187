/*
 * Bundles a match with its home and away starting lineups and substitutes, each a nullable list of
 * LineupResponse entries read from JSON by Gson.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class LineupsResponse(
    @SerializedName("match")
    val match: MatchResponse?,
    @SerializedName("startingLineupAway")
    val startingLineupAway: List<LineupResponse>?,
    @SerializedName("startingLineupHome")
    val startingLineupHome: List<LineupResponse>?,
    @SerializedName("substitutesAway")
    val substitutesAway: List<LineupResponse>?,
    @SerializedName("substitutesHome")
    val substitutesHome: List<LineupResponse>?
)
