/*
 * Holds per-team notification settings as Gson parses them: one nullable Boolean flag per event
 * kind, such as goal, card, corner or kickoff, next to the team, player, token and app
 * identifiers.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was missing from the JSON, which is not the same as false; the "v_a_r"
 * key binds to vAR through its annotation.
 */
data class FavoriteTeamNotificationResponse(
    @SerializedName("app") val app: String?,
    @SerializedName("clientType") val clientType: String?,
    @SerializedName("corner") val corner: Boolean?,
    @SerializedName("goal") val goal: Boolean?,
    @SerializedName("id") val id: Int?,
    @SerializedName("kickoff") val kickoff: Boolean?,
    @SerializedName("lineups") val lineups: Boolean?,
    @SerializedName("penalty") val penalty: Boolean?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("redCard") val redCard: Boolean?,
    @SerializedName("reminder") val reminder: Boolean?,
    @SerializedName("resultFT") val resultFT: Boolean?,
    @SerializedName("resultHT") val resultHT: Boolean?,
    @SerializedName("stoppageTime") val stoppageTime: Boolean?,
    @SerializedName("teamId") val teamId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("v_a_r") val vAR: Boolean?,
    @SerializedName("yellowCard") val yellowCard: Boolean?
)
