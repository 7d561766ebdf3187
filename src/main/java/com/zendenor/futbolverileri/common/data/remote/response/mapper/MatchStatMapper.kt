/*
 * Maps one remote statistic row to the domain MatchStats, renaming name to label and keeping the
 * home and away values as they are.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStats
import com.zendenor.futbolverileri.common.domain.model.v3.TeamType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchStatMapper @Inject constructor() : Mapper<MatchStatRemote, MatchStats> {
    override fun map(from: MatchStatRemote): MatchStats {
        // winner stays null when the response has none; otherwise TeamType.getType turns the raw
        // value into a team type.
        return MatchStats(
            label = from.name,
            home = from.home,
            away = from.away,
            winner = from.winner?.let { TeamType.getType(it) }
        )
    }
}
