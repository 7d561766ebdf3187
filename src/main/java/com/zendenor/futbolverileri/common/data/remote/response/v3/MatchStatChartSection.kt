/*
 * Describes one chart section: an optional section label plus the stat rows read from "stats".
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatChartSection(
	@SerializedName("section")
	val section: String?,
	@SerializedName("stats")
	val stats: List<MatchStatChartStatsRemote>
)
