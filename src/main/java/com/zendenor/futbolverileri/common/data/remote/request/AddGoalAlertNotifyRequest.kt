/*
 * Request body carrying only the device's client type, app, platform and push identifiers,
 * serialized by Gson under the annotated keys.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a call with no arguments works. It reads the player id and
 * token from OneSignalLocalDataSource at that moment.
 */
data class AddGoalAlertNotifyRequest(
        @SerializedName("platform") val platform: String? = "Santra",
        @SerializedName("app") val app: String? = "Santra",
        @SerializedName("clientType") val clientType: String? = "ANDROID",
        @SerializedName("playerId") val playerId: String? = OneSignalLocalDataSource.getPlayerId(),
        @SerializedName("token") val token: String? = OneSignalLocalDataSource.getPushToken()
)
