/*
 * Home and away starters and substitutes; every list defaults to empty, so MatchLineup() holds no
 * players.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchLineup(
    val homeStartingLineups: List<PlayerLineup> = emptyList(),
    val homeSubstitutes: List<PlayerLineup> = emptyList(),
    val awayStartingLineups: List<PlayerLineup> = emptyList(),
    val awaySubstitutes: List<PlayerLineup> = emptyList()
)
