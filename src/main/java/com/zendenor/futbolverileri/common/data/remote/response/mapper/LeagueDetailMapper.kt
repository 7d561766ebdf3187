/*
 * Builds a LeagueDetail from two sub-mappings: the competition goes through LeagueMapper and the
 * current season through LeagueSeasonMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueDetailRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueDetail
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueDetailMapper @Inject constructor(
    private val leagueMapper: LeagueMapper,
    private val leagueSeasonMapper: LeagueSeasonMapper,
) : Mapper<LeagueDetailRemote, LeagueDetail> {

    /**
     * Both parts are handed straight to their mappers; each of those mappers fills its own
     * defaults for missing fields inside the object.
     */
    override fun map(from: LeagueDetailRemote) = LeagueDetail(
        league = leagueMapper.map(from.competition),
        season = leagueSeasonMapper.map(from.currentSeason)
    )
}
