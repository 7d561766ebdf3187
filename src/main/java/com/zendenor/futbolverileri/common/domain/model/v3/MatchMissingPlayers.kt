/*
 * Unavailable players for each side; both lists are required and non-null.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchMissingPlayers(
    val homePlayers: List<Player>,
    val awayPlayers: List<Player>
)
