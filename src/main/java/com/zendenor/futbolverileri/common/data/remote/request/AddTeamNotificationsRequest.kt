/*
 * Request body listing which match events a team's notifications cover, plus the device's push
 * identifiers. Gson writes the annotated keys, so resultFt, resultHt and videoAssistantReferee go
 * out as resultFT, resultHT and v_a_r.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

/**
 * teamId is the only parameter with no default, and it cannot be null. Reminder through redCard
 * default to true, while v_a_r, yellowCard and corner default to false. Any flag can still be set
 * to null explicitly, since all are Boolean?.
 */
data class AddTeamNotificationsRequest(
        @SerializedName("token") val token: String? = OneSignalLocalDataSource.getPushToken(),
        @SerializedName("playerId") val playerId: String? = OneSignalLocalDataSource.getPlayerId(),
        @SerializedName("clientType") val clientType: String? = "ANDROID",
        @SerializedName("app") val app: String? = "Santra",
        @SerializedName("teamId") val teamId: String,
        @SerializedName("reminder") val reminder: Boolean? = true,
        @SerializedName("lineups") val lineups: Boolean? = true,
        @SerializedName("kickoff") val kickoff: Boolean? = true,
        @SerializedName("resultFT") val resultFt: Boolean? = true,
        @SerializedName("resultHT") val resultHt: Boolean? = true,
        @SerializedName("goal") val goal: Boolean? = true,
        @SerializedName("penalty") val penalty: Boolean? = true,
        @SerializedName("stoppageTime") val stoppageTime: Boolean? = true,
        @SerializedName("redCard") val redCard: Boolean? = true,
        @SerializedName("v_a_r") val videoAssistantReferee: Boolean? = false,
        @SerializedName("yellowCard") val yellowCard: Boolean? = false,
        @SerializedName("corner") val corner: Boolean? = false

)
