/*
 * Converts one possibly null remote standings row into a LeagueStandingRow, using zero or empty
 * defaults and mapping any promotion zone.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingRowRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingRow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueStandingRowMapper @Inject constructor(
    private val promotionMapper: LeagueStandingPromotionMapper
) : Mapper<LeagueStandingRowRemote?, LeagueStandingRow> {

    /**
     * The remote id fills both rank and id; change is lastRank minus rank, so moving from 5th to
     * 3rd gives 5 - 3 = 2, while a missing lastRank gives the negative rank.
     */
    override fun map(from: LeagueStandingRowRemote?) = LeagueStandingRow(
        rank = from?.id ?: 0,
        teamId = from?.teamId ?: "",
        teamName = from?.teamClubName ?: "",
        currentOutcome = null,
        played = from?.played ?: 0,
        win = from?.won ?: 0,
        draw = from?.drawn ?: 0,
        loss = from?.lost ?: 0,
        goalsFor = from?.goalsFor ?: 0,
        goalsAgainst = from?.goalAgainst ?: 0,
        goalDiff = from?.goalDiff ?: "",
        points = from?.points ?: 0,
        id = from?.id ?: 0,
        change = (from?.lastRank ?: 0) - (from?.id ?: 0),
        promotion = from?.promotion?.let { promotionMapper.map(it) }
    )
}
