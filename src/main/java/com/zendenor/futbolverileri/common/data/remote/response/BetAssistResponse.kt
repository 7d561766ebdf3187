/*
 * Gson decodes one team's row into this class, with each counter in an overall form and in Home
 * and Away variants.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with no defaults, so a missing JSON key leaves that field null and
 * readers must handle it.
 */
data class BetAssistResponse(
    @SerializedName("free")
    val free: Boolean?,
    @SerializedName("percent")
    val percent: Int?,
    @SerializedName("percentAway")
    val percentAway: Int?,
    @SerializedName("percentHome")
    val percentHome: Int?,
    @SerializedName("played")
    val played: Int?,
    @SerializedName("playedAway")
    val playedAway: Int?,
    @SerializedName("playedHome")
    val playedHome: Int?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("totalAway")
    val totalAway: Int?,
    @SerializedName("totalHome")
    val totalHome: Int?
)
