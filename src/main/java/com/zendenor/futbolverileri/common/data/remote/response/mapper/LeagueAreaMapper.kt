/*
 * Turns a remote area into the domain LeagueArea, mapping each of its competitions into a League
 * through LeagueMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueAreaRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueArea
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueAreaMapper @Inject constructor(
    private val leagueMapper: LeagueMapper
) : Mapper<LeagueAreaRemote, LeagueArea> {

    /**
     * A null competitions list yields an empty leagues list, so callers never see null there; id
     * and name pass through unchanged.
     */
    override fun map(from: LeagueAreaRemote) = LeagueArea(
        id = from.id,
        name = from.name,
        leagues = from.competitions?.map { leagueMapper.map(it) } ?: emptyList()
    )
}
