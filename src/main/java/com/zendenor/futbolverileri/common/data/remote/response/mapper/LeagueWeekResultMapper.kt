/*
 * Has the same shape as the fixture mapper: turns a remote result week into LeagueWeekResult, with
 * matches mapped by MatchMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueWeekResultRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueWeekResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueWeekResultMapper @Inject constructor(
    private val matchMapper: MatchMapper
) : Mapper<LeagueWeekResultRemote, LeagueWeekResult> {

    /**
     * A null matches list maps to an empty list; week is copied as it is.
     */
    override fun map(from: LeagueWeekResultRemote) = LeagueWeekResult(
        week = from.week,
        matches = from.matches?.map { matchMapper.map(it) } ?: emptyList()
    )
}
