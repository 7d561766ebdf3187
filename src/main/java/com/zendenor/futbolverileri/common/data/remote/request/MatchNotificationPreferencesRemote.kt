/*
 * Defines the request body for one device's notification choices on a match, sent as JSON through
 * Gson's field names. Each event type (goal, cards, kickoff, lineups and so on) is a nullable
 * Boolean, so an unset choice is null rather than false. Every JSON name matches its property
 * except vAR, which is sent as "v_a_r".
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

/**
 * playerId and token are the only non-null fields. When a caller leaves them out, they are filled
 * from OneSignalLocalDataSource each time an instance is built.
 */
data class MatchNotificationPreferencesRemote(
    @SerializedName("app")
    val app: String?,
    @SerializedName("clientType")
    val clientType: String?,
    @SerializedName("corner")
    val corner: Boolean?,
    @SerializedName("goal")
    val goal: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("kickoff")
    val kickoff: Boolean?,
    @SerializedName("lineups")
    val lineups: Boolean?,
    @SerializedName("penalty")
    val penalty: Boolean?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("playerId")
    val playerId: String = OneSignalLocalDataSource.getPlayerId(),
    @SerializedName("redCard")
    val redCard: Boolean?,
    @SerializedName("reminder")
    val reminder: Boolean?,
    @SerializedName("resultFT")
    val resultFT: Boolean?,
    @SerializedName("resultHT")
    val resultHT: Boolean?,
    @SerializedName("stoppageTime")
    val stoppageTime: Boolean?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("matchId")
    val matchId: String?, // maç idsi
    @SerializedName("token")
    val token: String = OneSignalLocalDataSource.getPushToken(),
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("v_a_r")
    val vAR: Boolean?,
    @SerializedName("yellowCard")
    val yellowCard: Boolean?
)
