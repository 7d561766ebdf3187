/*
 * Holds one referee's totals and per-game averages; every field is nullable, so a missing count or
 * average arrives as null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

data class RefereeStatsResponse(
    val refereeName: String?,
    val refereeCountryCode: String?,
    val games: Int?,
    val totalPenalty: Int?,
    val penaltyAvg: Double?,
    val totalRedCard: Int?,
    val redCardAvg: Double?,
    val totalYellowCard: Int?,
    val yellowCardAvg: Double?,
    val cardsAvg: Double?,
    val totalFouls: Int?,
    val foulsAvg: Double?
)
