/*
 * Pairs a team's averaged stats with a statRange key, which defaults to STAT_RANGE_LAST_12 and is
 * a var, so changing it also changes equals and hashCode.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.TeamAvgStatResponse

data class BettingStatsItem(
    var statRange: String = STAT_RANGE_LAST_12,
    val stats: TeamAvgStatResponse
) {
    companion object {
        const val STAT_RANGE_LAST_6 = "last_6"
        const val STAT_RANGE_LAST_12 = "last_12"
        const val STAT_RANGE_LAST_20 = "last_20"
    }
}
