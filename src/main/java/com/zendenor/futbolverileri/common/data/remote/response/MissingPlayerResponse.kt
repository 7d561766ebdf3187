/*
 * Carries one missing player's record as Gson reads it from JSON, linking player, team and
 * tournament by numeric IDs and giving the reason and status as text.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null.
 */
data class MissingPlayerResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("playerId")
    val playerId: Int?,
    @SerializedName("playerName")
    val playerName: String?,
    @SerializedName("playerReason")
    val playerReason: String?,
    @SerializedName("playerStatus")
    val playerStatus: String?,
    @SerializedName("teamAbbreviation")
    val teamAbbreviation: String?,
    @SerializedName("teamId")
    val teamId: Int?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("tournamentId")
    val tournamentId: Int?
)
