/*
 * Request body naming one match to remove from favorites. It has preset app and client values, and
 * the push playerId and token come from OneSignalLocalDataSource unless the caller passes them.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

data class RemoveFavoriteRequest(
    @SerializedName("app")
    val app: String? = "Santra",
    @SerializedName("clientType")
    val clientType: String? = "ANDROID",
    @SerializedName("matchId")
    val matchId: String,
    @SerializedName("playerId")
    val playerId: String? = OneSignalLocalDataSource.getPlayerId(),
    @SerializedName("token")
    val token: String? = OneSignalLocalDataSource.getPushToken()
)
