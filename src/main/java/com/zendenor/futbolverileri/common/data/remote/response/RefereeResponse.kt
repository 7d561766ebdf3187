package com.zendenor.futbolverileri.common.data.remote.response

/**
 * A match referee's record (overall, and in home and away team matches) with the matches behind it.
 */
data class RefereeResponse(
    val refereeStats: RefereeStats?,
    val refereeMatches: List<MatchResponse>?
) {
    data class RefereeStats(
        val home: RefereeStatsResponse?,
        val away: RefereeStatsResponse?,
        val overall: RefereeStatsResponse?
    )
}
