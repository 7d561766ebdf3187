/*
 * Holds one labelled statistic's home and away text and optional winner.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchStats(
    val label: String,
    val home: String,
    val away: String,
    val winner: TeamType?
)
