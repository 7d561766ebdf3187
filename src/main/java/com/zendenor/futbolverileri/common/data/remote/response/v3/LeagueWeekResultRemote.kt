/*
 * Gson-mapped payload for one league week: its week number and that week's matches, which may
 * arrive null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class LeagueWeekResultRemote(
    @SerializedName("week")
    val week: Int,
    @SerializedName("matches")
    val matches: List<MatchRemote>?,
)
