/*
 * Converts one remote fixture week into LeagueWeekFixture, keeping the week value and mapping each
 * match through MatchMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueWeekFixtureRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueWeekFixture
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueWeekFixtureMapper @Inject constructor(
    private val matchMapper: MatchMapper
) : Mapper<LeagueWeekFixtureRemote, LeagueWeekFixture> {

    /**
     * A null matches list becomes an empty list, so an empty week and a missing list look the same
     * to callers.
     */
    override fun map(from: LeagueWeekFixtureRemote) = LeagueWeekFixture(
        week = from.week,
        matches = from.matches?.map { matchMapper.map(it) } ?: emptyList()
    )
}
