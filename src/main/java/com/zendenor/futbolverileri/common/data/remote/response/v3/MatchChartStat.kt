/*
 * Holds one statistic compared between home and away, all as strings.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class MatchChartStat(
    val stats: String?,
    val home: String?,
    val away: String?
)
