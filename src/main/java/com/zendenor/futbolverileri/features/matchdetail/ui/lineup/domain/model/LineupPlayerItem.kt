/*
 * Pairs one home and one away player name, and either may be null.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.domain.model

data class LineupPlayerItem(
    val homeTeamPlayer: String?,
    val awayTeamPlayer: String?
)
