/*
 * Gson response body that pairs a competition with its current season, read from the "competition"
 * and "currentSeason" keys.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class LeagueDetailRemote(
    @SerializedName("competition")
    val competition: LeagueRemote,
    @SerializedName("currentSeason")
    val currentSeason: LeagueSeasonRemote
)
