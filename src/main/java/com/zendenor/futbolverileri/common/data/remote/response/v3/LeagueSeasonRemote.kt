/*
 * Gson model of one competition season, whose competitionId links it back to a LeagueRemote id.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * Here id decodes as an Int while competitionId is a String, and startDate and endDate stay
 * unparsed strings.
 */
data class LeagueSeasonRemote(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("competitionId")
    val competitionId: String?,
    @SerializedName("ocId")
    val ocId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("includesVenues")
    val includesVenues: Boolean?,
    @SerializedName("includesStandings")
    val includesStandings: Boolean?,
)
