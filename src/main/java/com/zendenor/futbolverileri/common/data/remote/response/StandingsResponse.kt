/*
 * Gson decodes a standings payload into this holder of a competition, its groups and a rule text.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingRemote
import com.google.gson.annotations.SerializedName

data class StandingsResponse(
    @SerializedName("competition") val competition: LeagueStandingRemote?,
    @SerializedName("groups") val groups: List<LeagueGroupsResponse>?,
    @SerializedName("rule") val rule: String?
)
