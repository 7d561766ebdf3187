/*
 * Gson model of one promotion entry attached to league standings.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * shortName and colorAsString read the keys "shortname" and "color", so they differ from their
 * JSON names.
 */
data class LeagueStandingPromotionRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("shortname")
    val shortName: String,
    @SerializedName("color")
    val colorAsString: String
)
