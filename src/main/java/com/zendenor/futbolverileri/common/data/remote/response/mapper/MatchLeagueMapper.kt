/*
 * Copies a league's id, name, season id, area id and area name from the remote model into the
 * domain MatchLeague, one field each, with no conversion or defaults; the singleton keeps no
 * state, so one instance serves every caller.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchLeagueRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchLeague
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchLeagueMapper @Inject constructor() : Mapper<MatchLeagueRemote, MatchLeague> {
    override fun map(from: MatchLeagueRemote): MatchLeague {
        return MatchLeague(
            id = from.id,
            name = from.name,
            seasonId = from.seasonId,
            areaId = from.areaId,
            areaName = from.areaName,
        )
    }
}
