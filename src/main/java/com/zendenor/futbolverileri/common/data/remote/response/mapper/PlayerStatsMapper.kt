/*
 * Maps a remote stats record to PlayerStats; PlayerMapper calls it for each player's nested stats.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.PlayerStatsRemote
import com.zendenor.futbolverileri.common.domain.model.v3.PlayerStats
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerStatsMapper @Inject constructor() :
    Mapper<PlayerStatsRemote, PlayerStats> {
    override fun map(from: PlayerStatsRemote): PlayerStats {
        // Every missing counter becomes 0, so after mapping an absent field cannot be told apart
        // from a real zero. For example, a null redCards and a redCards of 0 both give 0.
        return PlayerStats(
            matchesPlayed = from.matchesPlayed ?: 0,
            substitutedIn = from.substitutedIn ?: 0,
            substitutedOut = from.substitutedOut ?: 0,
            goalsScored = from.goalsScored ?: 0,
            assists = from.assists ?: 0,
            ownGoals = from.ownGoals ?: 0,
            yellowCards = from.yellowCards ?: 0,
            yellowRedCards = from.yellowRedCards ?: 0,
            redCards = from.redCards ?: 0
        )
    }
}
