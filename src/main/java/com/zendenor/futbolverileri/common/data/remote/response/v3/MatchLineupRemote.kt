/*
 * Gson-mapped lineup for both sides of a match: starters, substitutes and position lists, each
 * kept per team.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchLineupRemote(
    @SerializedName("startingLineupHome")
    val startingLineupsHome: List<PlayerLineupRemote>?,
    @SerializedName("substitutesHome")
    val substitutesHome: List<PlayerLineupRemote>?,
    @SerializedName("startingLineupAway")
    val startingLineupsAway: List<PlayerLineupRemote>?,
    @SerializedName("substitutesAway")
    val substitutesAway: List<PlayerLineupRemote>?,
    @SerializedName("homePositions")
    val homePositions: List<PositionsRemote>,
    @SerializedName("awayPositions")
    val awayPositions: List<PositionsRemote>
)
