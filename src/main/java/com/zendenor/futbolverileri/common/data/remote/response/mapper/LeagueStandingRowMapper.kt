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
     * A null row is accepted and yields a row of defaults: 0 for counts and "" for text. rank is
     * taken from id, and LeagueStandingMapper sorts on rank, so rows without an id get rank 0 and
     * sort first.
     */
    override fun map(from: LeagueStandingRowRemote?) = LeagueStandingRow(
        rank = from?.id ?: 0,
        teamId = from?.teamId ?: "",
        teamName = from?.teamClubName ?: "",
        logoPath = from?.competitionName,
        overallMatches = from?.played ?: 0,
        overallWin = from?.won ?: 0,
        overallDraw = from?.drawn ?: 0,
        overallLose = from?.lost ?: 0,
        overallGoalScored = from?.goalsFor ?: 0,
        overallGoalConceded = from?.goalAgainst ?: 0,
        overallGoalDifference = from?.goalDiff ?: "",
        overallPoint = from?.points ?: 0,
        positionWiseRank = from?.rankTotal ?: 0,
        previousRank = from?.lastRank ?: 0
    )
}
