/*
 * Maps a remote player to a domain Player, copying the identity and status fields unchanged and
 * handing the nested stats to the injected PlayerStatsMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.PlayerRemote
import com.zendenor.futbolverileri.common.domain.model.v3.Player
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerMapper @Inject constructor(
    private val playerStatsMapper: PlayerStatsMapper
) : Mapper<PlayerRemote, Player> {
    override fun map(from: PlayerRemote): Player {
        // Stats stay null when the remote player has none, because PlayerStatsMapper runs only for
        // a present stats object.
        return Player(
            playerId = from.playerId,
            teamId = from.teamId,
            teamName = from.teamName,
            playerName = from.playerName,
            playerStatus = from.playerStatus,
            playerReason = from.playerReason,
            stats = from.stats?.let { playerStatsMapper.map(it) }
        )
    }
}
