/*
 * Gson fills one row of a league table per team from JSON. Each row pairs the team with its stage
 * and season, its match tallies and ranks, and an optional nested promotion object.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class LeagueStandingRowRemote(
    @SerializedName("id") val id: Int?,
    @SerializedName("seasonId") val seasonId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("competitionId") val competitionId: String?,
    @SerializedName("competitionName") val competitionName: String?,
    @SerializedName("stageId") val stageId: String?,
    @SerializedName("stageName") val stageName: String?,
    @SerializedName("stageVertical") val stageVertical: Int?,
    @SerializedName("teamId") val teamId: String?,
    @SerializedName("teamCode") val teamCode: String?,
    @SerializedName("teamShortName") val teamShortName: String?,
    @SerializedName("teamClubName") val teamClubName: String?,
    @SerializedName("played") val played: Int?,
    @SerializedName("won") val won: Int?,
    @SerializedName("drawn") val drawn: Int?,
    @SerializedName("lost") val lost: Int?,
    @SerializedName("goalsFor") val goalsFor: Int?,
    @SerializedName("goalsAgainst") val goalAgainst: Int?,
    @SerializedName("goalDiff") val goalDiff: String?,
    @SerializedName("points") val points: Int?,
    @SerializedName("rankTotal") val rankTotal: Int?,
    @SerializedName("lastRank") val lastRank: Int?,
    @SerializedName("promotion") val promotion: LeagueStandingPromotionRemote? = null
)
