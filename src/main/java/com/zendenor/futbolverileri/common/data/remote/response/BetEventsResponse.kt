package com.zendenor.futbolverileri.common.data.remote.response

import java.util.Date

/**
 * A finished match of a pro-statistics list with the rate at which it hit the chosen bet type.
 */
data class BetEventsResponse(
    val areaId: String?,
    val competitionName: String?,
    val homeTeam: String?,
    val homeTeamId: String?,
    val awayTeam: String?,
    val awayTeamId: String?,
    val hscoreFT: Double?,
    val ascoreFT: Double?,
    val dateTimeUtc: Date?,
    val avgRate: Double?,
    val homeRate: Double?,
    val awayRate: Double?
)
