/*
 * Turns a possibly null groups response into LeagueStandings, mapping the total, home and away row
 * lists through LeagueStandingRowMapper and ordering each by rank.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.LeagueGroupsResponse
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueStandingMapper @Inject constructor(
    private val rowMapper: LeagueStandingRowMapper
) : Mapper<LeagueGroupsResponse?, LeagueStandings> {

    /**
     * A null response or a null list leaves that field null rather than empty; sortedBy is stable,
     * so equal ranks keep their original order.
     */
    override fun map(from: LeagueGroupsResponse?) = LeagueStandings(
        name = from?.name,
        rowsTotal = from?.rowsTotal?.map { rowMapper.map(it) }?.sortedBy { it.rank },
        rowsHome = from?.rowsHome?.map { rowMapper.map(it) }?.sortedBy { it.rank },
        rowsAway = from?.rowsAway?.map { rowMapper.map(it) }?.sortedBy { it.rank },
    )
}
