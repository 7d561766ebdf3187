/*
 * Carries a player's team, status and optional statistics as Gson parses them from JSON.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * The ids and names are declared non-null, while the status, the reason and the nested stats may
 * be null.
 */
data class PlayerRemote(
    @SerializedName("playerId") val playerId: Int,
    @SerializedName("teamId") val teamId: Int,
    @SerializedName("teamName") val teamName: String,
    @SerializedName("playerName") val playerName: String,
    @SerializedName("playerStatus") val playerStatus: String?,
    @SerializedName("playerReason") val playerReason: String?,
    @SerializedName("stats") val stats: PlayerStatsRemote?
)
