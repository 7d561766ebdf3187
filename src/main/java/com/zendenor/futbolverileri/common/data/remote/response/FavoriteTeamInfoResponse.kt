/*
 * Carries one favorite-team record as Gson parses it: team, player, token, app, platform and
 * timestamps.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; the dates stay raw strings, and teamId and playerId are strings while
 * id is an Int.
 */
data class FavoriteTeamInfoResponse(
    @SerializedName("app") val app: String?,
    @SerializedName("clientType") val clientType: String?,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("teamId") val teamId: String?,
    @SerializedName("teamName") val teamName: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("updatedDate") val updatedDate: String?,
    @SerializedName("uuid") val uuid: String?

)
