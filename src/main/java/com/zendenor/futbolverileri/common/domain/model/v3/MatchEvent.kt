/*
 * Holds one in-match event as a flat record where every field is nullable, so a single shape
 * carries scorer, assist, card, substitution and score fields side by side.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchEvent(
    val assistPlayerId: String?,
    val assistPlayerName: String?,
    val awayScore: Int?,
    val cardReason: String?,
    val dateTimeUtc: String?,
    val eventType: MatchEventType?,
    val homeScore: Int?,
    val matchId: String?,
    val periodId: Int?,
    val playerId: String?,
    val playerName: String?,
    val playerOffId: String?,
    val playerOffName: String?,
    val playerOnId: String?,
    val playerOnName: String?,
    val provider: String?,
    val providerId: String?,
    val scorerId: String?,
    val scorerName: String?,
    val subReason: String?,
    val team: TeamType?,
    val teamId: String?,
    val timeMin: Int?,
    val timeMinSec: String?,
    val type: String?
)
