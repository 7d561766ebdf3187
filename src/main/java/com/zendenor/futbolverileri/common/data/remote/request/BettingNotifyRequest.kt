/*
 * Gson request body that pairs a player id and push token with fixed app, platform and client type
 * values unless a caller overrides them.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.google.gson.annotations.SerializedName

data class BettingNotifyRequest (
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("app")
    val app: String = "Santra",
    @SerializedName("platform")
    val platform: String = "Santra",
    @SerializedName("clientType")
    val clientType: String = "ANDROID",
)
