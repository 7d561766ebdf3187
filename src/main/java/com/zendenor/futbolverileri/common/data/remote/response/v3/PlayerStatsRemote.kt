/*
 * Holds a player's counts as nullable integers, so an absent count is null, not zero.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class PlayerStatsRemote(
    val matchesPlayed: Int?,
    val substitutedIn: Int?,
    val substitutedOut: Int?,
    val goalsScored: Int?,
    val assists: Int?,
    val ownGoals: Int?,
    val yellowCards: Int?,
    val yellowRedCards: Int?,
    val redCards: Int?
)
