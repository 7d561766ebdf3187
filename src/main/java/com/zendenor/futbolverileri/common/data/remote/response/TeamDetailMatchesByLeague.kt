/*
 * Gson parses one league group of a team's matches, with its league, area, season and stage
 * identifiers kept as strings.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a payload without "matches" leaves this non-null
 * list null at runtime.
 */
data class TeamDetailMatchesByLeague(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("areaId")
    val areaId: String?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("seasonId")
    val seasonId: String?,
    @SerializedName("stageId")
    val stageId: String?,
    @SerializedName("matches")
    val matches: List<MatchRemote>
)
