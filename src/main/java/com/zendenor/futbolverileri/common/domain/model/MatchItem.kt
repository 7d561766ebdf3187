/*
 * Read-only contract shared by match list items; scores and time come as ready strings, and card
 * counts are kept separately for home and away teams.
 */
package com.zendenor.futbolverileri.common.domain.model

/**
 * Maç listesindeki maç öğeleri için ortak arayüz
 */
interface MatchItem {
    val id: Int
    val homeTeamName: String
    val awayTeamName: String
    val homeTeamRedCardCount: Int
    val awayTeamRedCardCount: Int
    val homeTeamYellowCardCount: Int
    val awayTeamYellowCardCount: Int
    val score: String
    val firstPeriodScore: String
    val time: String
    val isLiveOrFinished: Boolean
    val isHasBet: Boolean // IDDAA
}
