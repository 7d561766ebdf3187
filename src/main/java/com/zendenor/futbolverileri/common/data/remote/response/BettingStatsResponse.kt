package com.zendenor.futbolverileri.common.data.remote.response

/**
 * One team's betting averages over a range of matches, overall and split into home and away.
 */
data class BettingStatsResponse(
    val type: String?,
    val totalMatchCount: Int?,
    val homeMatchCount: Int?,
    val awayMatchCount: Int?,
    val totalAvg: Double?,
    val homeAvg: Double?,
    val awayAvg: Double?,
    val totalAvgGet: Double?,
    val homeAvgGet: Double?,
    val awayAvgGet: Double?,
    val totalAvgLost: Double?,
    val homeAvgLost: Double?,
    val awayAvgLost: Double?
)
