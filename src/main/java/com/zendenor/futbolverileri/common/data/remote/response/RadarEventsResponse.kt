/*
 * Every part of a row is nullable, including both nested objects, so readers must handle any of
 * them being absent.
 */
package com.zendenor.futbolverileri.common.data.remote.response

/**
 * A bet-radar row: the pick (tips) and the match it is on (event).
 */
data class RadarEventsResponse(
    val tips: RadarTip?,
    val event: RadarEvent?
) {
    /**
     * Every value is nullable, liveIddaa included, so a null flag has to be handled apart from
     * false.
     */
    data class RadarTip(
        val status: String?,
        val selection: String?,
        val liveIddaa: Boolean?,
        val hhomeRate: Int?,
        val hoverallRate: Int?,
        val aawayRate: Int?,
        val aoverallRate: Int?
    )

    /**
     * Scores are kept per side as separate nullable integers, not as one score string as in Tip.
     */
    data class RadarEvent(
        val competitionName: String?,
        val areaId: String?,
        val homeTeam: String?,
        val homeTeamId: String?,
        val awayTeam: String?,
        val awayTeamId: String?,
        val hscoreFT: Int?,
        val hscoreHT: Int?,
        val hscoreTOT: Int?,
        val ascoreFT: Int?,
        val ascoreHT: Int?,
        val ascoreTOT: Int?
    )
}
