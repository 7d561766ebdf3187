/*
 * Gson maps one season entry of a team, linking competition, season and team identifiers with
 * flags and dates.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings with no parsing. The nullable booleans read null, not false, when their
 * keys are missing, so callers must handle null apart from false.
 */
data class TeamDetailSeasonResponse(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("competitionId")
    val competitionId: String?,
    @SerializedName("competitionName")
    val competitionName: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("includesStandings")
    val includesStandings: Boolean?,
    @SerializedName("includesVenues")
    val includesVenues: Boolean?,
    @SerializedName("ocId")
    val ocId: String?,
    @SerializedName("season")
    val season: String?,
    @SerializedName("seasonId")
    val seasonId: String?,
    @SerializedName("seasonName")
    val seasonName: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("teamId")
    val teamId: String?
)
