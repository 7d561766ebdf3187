/*
 * Converts a remote league into the domain League, replacing each missing text field with an empty
 * string and mapping its matches through MatchMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueRemote
import com.zendenor.futbolverileri.common.domain.model.v3.League
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueMapper @Inject constructor(
    private val matchMapper: MatchMapper
) : Mapper<LeagueRemote, League> {

    /**
     * The remote area value fills areaName, and a null matches list becomes an empty list, so none
     * of the League fields built here is null.
     */
    override fun map(from: LeagueRemote) = League(
        id = from.id ?: "",
        name = from.name ?: "",
        seasonId = from.seasonId ?: "",
        areaId = from.areaId ?: "",
        areaName = from.area ?: "",
        matches = from.matches?.map { matchMapper.map(it) } ?: emptyList()
    )
}
