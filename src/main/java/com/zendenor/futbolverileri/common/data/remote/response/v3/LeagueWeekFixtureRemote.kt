/*
 * Gson maps one league week, holding its week number and that week's matches.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class LeagueWeekFixtureRemote(
    @SerializedName("week") val week: Int,
    @SerializedName("matches") val matches: List<MatchRemote>?
)
