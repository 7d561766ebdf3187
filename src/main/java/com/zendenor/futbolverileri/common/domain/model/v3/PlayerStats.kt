/*
 * Immutable set of per-player counts (appearances, substitutions, goals, assists, own goals and
 * cards), with no logic of its own.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class PlayerStats(
    val matchesPlayed: Int,
    val substitutedIn: Int,
    val substitutedOut: Int,
    val goalsScored: Int,
    val assists: Int,
    val ownGoals: Int,
    val yellowCards: Int,
    val yellowRedCards: Int,
    val redCards: Int
)
