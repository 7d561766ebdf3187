/*
 * Bundles one match with lists of player and team statistics; each field stays null when Gson
 * finds no matching key.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class StatisticsResponse(
    @SerializedName("match") val match: MatchResponse?,
    @SerializedName("playerStats") val playerStats: List<PlayerStatisticsResponse>?,
    @SerializedName("teamStats") val teamStats: List<TeamStatisticsResponse>?
)
