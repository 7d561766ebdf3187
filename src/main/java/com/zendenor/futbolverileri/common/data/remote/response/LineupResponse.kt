/*
 * Describes one player entry in a match lineup as Gson decodes it from JSON, with every field
 * nullable so that absent keys stay null. LineupsResponse groups these entries into starting and
 * substitute lists for each side.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class LineupResponse(
    @SerializedName("eventId")
    val eventId: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("lineupType")
    val lineupType: String?,
    @SerializedName("playerId")
    val playerId: Int?,
    @SerializedName("playerJerseyNumber")
    val playerJerseyNumber: Int?,
    @SerializedName("playerName")
    val playerName: String?,
    @SerializedName("playerOrder")
    val playerOrder: Int?,
    @SerializedName("playerPosition")
    val playerPosition: String?,
    @SerializedName("playerType")
    val playerType: String?,
    @SerializedName("team")
    val team: String?
)
