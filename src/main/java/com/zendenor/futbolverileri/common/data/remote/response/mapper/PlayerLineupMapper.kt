/*
 * Maps a remote lineup entry to a PlayerLineup that holds only the player's name and shirt number.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.PlayerLineupRemote
import com.zendenor.futbolverileri.common.domain.model.v3.PlayerLineup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerLineupMapper @Inject constructor() : Mapper<PlayerLineupRemote, PlayerLineup> {
    override fun map(from: PlayerLineupRemote): PlayerLineup {
        // A missing name becomes an empty string and a missing shirt number becomes 0.
        return PlayerLineup(
            playerName = from.name ?: "",
            playerNumber = from.shirtNumber ?: 0
        )
    }
}
