/*
 * Gson maps a competition's standings header from JSON into this immutable holder. Every field is
 * nullable, so a key missing from the payload is simply left null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * Here authorized is read as a string while friendly is a Boolean, so callers check these two
 * flags in different ways.
 */
data class LeagueStandingRemote(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("ocId") val ocId: String?,
    @SerializedName("opId") val opId: String?,
    @SerializedName("competitionCode") val competitionCode: String?,
    @SerializedName("area") val area: String?,
    @SerializedName("areaId") val areaId: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("friendly") val friendly: Boolean?,
    @SerializedName("competitionFormat") val competitionFormat: String?,
    @SerializedName("competitionType") val competitionType: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("seasonId") val seasonId: String?,
    @SerializedName("authorized") val authorized: String?
)
