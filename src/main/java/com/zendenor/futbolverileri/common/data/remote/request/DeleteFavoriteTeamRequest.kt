/*
 * Gson request body naming a team id and a uuid, with a default platform value.
 */
package com.zendenor.futbolverileri.common.data.remote.request

import com.google.gson.annotations.SerializedName

data class DeleteFavoriteTeamRequest (
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("platform")
    val platform: String = "Santra",
    @SerializedName("teamId")
    val teamId: String?,
)
