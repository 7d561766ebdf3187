/*
 * Describes one stat row, with home and away values kept as strings and an optional winner read
 * from "winner".
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatRemote(
    @SerializedName("name")
    val name: String,
    @SerializedName("home")
    val home: String,
    @SerializedName("away")
    val away: String,
    @SerializedName("winner")
    val winner: String?
)
