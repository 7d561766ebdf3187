/*
 * Wraps the list of stat chart sections that Gson reads from the "matchStats" key.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatChart(
	@SerializedName("matchStats")
	val matchStats: List<MatchStatChartSection>
)
