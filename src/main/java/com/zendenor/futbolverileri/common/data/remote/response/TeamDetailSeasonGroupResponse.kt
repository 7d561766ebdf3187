/*
 * Gson maps a named group of team seasons, and either field stays null when its key is absent.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class TeamDetailSeasonGroupResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("seasons")
    val seasons: List<TeamDetailSeasonResponse>?
)
