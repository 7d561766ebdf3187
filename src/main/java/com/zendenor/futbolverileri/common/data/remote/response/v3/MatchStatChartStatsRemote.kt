/*
 * Describes one chart row, with its stat label and its home and away values all kept as nullable
 * strings.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatChartStatsRemote(
	@SerializedName("stats")
	val stats: String?,
	@SerializedName("home")
	val home: String?,
	@SerializedName("away")
	val away: String?
)
