package com.zendenor.futbolverileri.common.data.remote.response

/**
 * Legacy match detail: the match and each side's betting averages. H2hStats and MatchDetail are
 * the parts the legacy summary list shows.
 */
data class DetailResponse(
    val match: MatchResponse?,
    val homeAvgStats: List<TeamAvgStatResponse>?,
    val awayAvgStats: List<TeamAvgStatResponse>?
) {
    /**
     * values holds the head-to-head figures in a fixed order (total matches, goal average, ...).
     */
    data class H2hStats(
        val homeWin: Int?,
        val draw: Int?,
        val awayWin: Int?,
        val values: List<StatValue>?
    ) {
        data class StatValue(val value: String?)
    }

    data class MatchDetail(
        val refereeName: String?,
        val venueName: String?,
        val venueCityName: String?,
        val venueCountryName: String?
    )
}
