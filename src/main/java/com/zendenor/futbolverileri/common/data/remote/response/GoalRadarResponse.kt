/*
 * Holds one goal radar record decoded by Gson, each property bound to the JSON key named in its
 * @SerializedName. Every property is nullable, so a key missing from the payload leaves that
 * property null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is numeric; the event, team and league ids stay strings, and scores, picks, times and
 * dates arrive as raw strings with no parsing done here.
 */
data class GoalRadarResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("homeTeam")
    val homeTeam: String?,
    @SerializedName("homeTeamId")
    val homeTeamId: String?,
    @SerializedName("awayTeam")
    val awayTeam: String?,
    @SerializedName("awayTeamId")
    val awayTeamId: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("leagueId")
    val leagueId: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("htScore")
    val htScore: String?,
    @SerializedName("pickStatus")
    val pickStatus: String?,
    @SerializedName("pick")
    val pick: String?,
    @SerializedName("inPlay")
    val inPlay: Boolean?,
    @SerializedName("free")
    val free: Boolean?,
    @SerializedName("pickCreatedTime")
    val pickCreatedTime: String?,
    @SerializedName("pickResultTime")
    val pickResultTime: String?,
    @SerializedName("pickCreatedDate")
    val pickCreatedDate: String?
)
