/*
 * Holds a player's ids, team and name, an optional status and reason, and optional stats.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class Player(
    val playerId: Int,
    val teamId: Int,
    val teamName: String,
    val playerName: String,
    val playerStatus: String?,
    val playerReason: String?,
    val stats: PlayerStats?
)
