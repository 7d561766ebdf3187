/*
 * Gson model of one competition from the remote API, including its nested matches. Every property
 * is nullable, so a JSON key that is absent leaves the property null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value matches its property name exactly, so renaming a Kotlin property alone
 * keeps the JSON mapping unchanged; name and competitionName are read from two separate keys.
 */
data class LeagueRemote(
    @SerializedName("id")
    val id: String?,
    @SerializedName("ocId")
    val ocId: String?,
    @SerializedName("opId")
    val opId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("competitionName")
    val competitionName: String?,
    @SerializedName("areaId")
    val areaId: String?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("friendly")
    val friendly: Boolean?,
    @SerializedName("competitionFormat")
    val competitionFormat: String?,
    @SerializedName("competitionType")
    val competitionType: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("seasonId")
    val seasonId: String?,
    @SerializedName("matches")
    val matches: List<MatchRemote>?
)
