/*
 * Request body for a team call, serialized by Gson under the keys in each SerializedName
 * annotation. Client type, app and platform are fixed by default, and the push player id and token
 * come from OneSignalLocalDataSource.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.google.gson.annotations.SerializedName

/**
 * Only uuid and teamId lack defaults, so both must be passed, though either may be null. The
 * player id and token defaults are read from OneSignalLocalDataSource each time an instance is
 * built without them.
 */
data class AddFavoriteTeamRequest(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("platform") val platform: String = "Santra",
        @SerializedName("teamId") val teamId: String?,
        @SerializedName("app") val app: String? = "Santra",
        @SerializedName("clientType") val clientType: String = "ANDROID",
        @SerializedName("playerId") val playerId: String = OneSignalLocalDataSource.getPlayerId(),
        @SerializedName("token") val token: String = OneSignalLocalDataSource.getPushToken()
)
