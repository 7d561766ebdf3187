/*
 * Builds the domain MatchLineup from four remote player lists, the home and away starters and
 * substitutes, and runs each player through the injected PlayerLineupMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchLineupRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchLineup
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchLineupMapper @Inject constructor(
    private val playerLineupMapper: PlayerLineupMapper
) : Mapper<MatchLineupRemote, MatchLineup> {
    override fun map(from: MatchLineupRemote): MatchLineup {
        // orEmpty turns a null list into an empty one, so no side of the lineup is null; for
        // example, substitutesAway = null gives awaySubstitutes = emptyList(). The order of
        // players is kept.
        val startingLineupsHome =
            from.startingLineupsHome?.map(playerLineupMapper::map).orEmpty()
        val substitutesHome =
            from.substitutesHome?.map(playerLineupMapper::map).orEmpty()
        val startingLineupsAway =
            from.startingLineupsAway?.map(playerLineupMapper::map).orEmpty()
        val substitutesAway =
            from.substitutesAway?.map(playerLineupMapper::map).orEmpty()

        return MatchLineup(
            homeStartingLineups = startingLineupsHome,
            homeSubstitutes = substitutesHome,
            awayStartingLineups = startingLineupsAway,
            awaySubstitutes = substitutesAway,
        )
    }
}
