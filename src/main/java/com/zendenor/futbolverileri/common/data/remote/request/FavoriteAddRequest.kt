/*
 * Gson request body for adding a match as a favorite, with one Boolean flag per match event. Only
 * matchId has no default, and every flag defaults to true.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

/**
 * Default arguments are evaluated each time an instance is built. So playerId and token hold
 * whatever OneSignalLocalDataSource returns at that moment. Fields are nullable, and by default
 * Gson leaves null fields out of the JSON.
 */
data class FavoriteAddRequest(
    @SerializedName("app") val app: String? = "Santra",
    @SerializedName("clientType") val clientType: String? = "ANDROID",
    @SerializedName("corner") val corner: Boolean? = true,
    @SerializedName("goal") val goal: Boolean? = true,
    @SerializedName("kickoff") val kickoff: Boolean? = true,
    @SerializedName("kickoff_2h") val kickoff2h: Boolean? = true,
    @SerializedName("lineups") val lineups: Boolean? = true,
    @SerializedName("matchId") val matchId: String,
    @SerializedName("penalty") val penalty: Boolean? = true,
    @SerializedName("penalty_missed") val penaltyMissed: Boolean? = true,
    @SerializedName("playerId") val playerId: String? = OneSignalLocalDataSource.getPlayerId(),
    @SerializedName("red_card") val redCard: Boolean? = true,
    @SerializedName("result_ft") val resultFt: Boolean? = true,
    @SerializedName("result_ht") val resultHt: Boolean? = true,
    @SerializedName("substitutions") val substitutions: Boolean? = true,
    @SerializedName("token") val token: String? = OneSignalLocalDataSource.getPushToken(),
    @SerializedName("video_assistant_referee") val videoAssistantReferee: Boolean? = true,
    @SerializedName("yellow_card") val yellowCard: Boolean? = true,
)
