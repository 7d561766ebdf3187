/*
 * Converts a head-to-head remote response into the domain H2H model, delegating each match to
 * MatchMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.H2HRemote
import com.zendenor.futbolverileri.common.domain.model.v3.H2H
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class H2HMapper @Inject constructor(
    private val matchMapper: MatchMapper
) : Mapper<H2HRemote, H2H> {

    /**
     * A null teamId becomes an empty string; type and team pass through unchanged, and matches
     * keep their order.
     */
    override fun map(from: H2HRemote) = H2H(
        type = from.type,
        team = from.team,
        teamId = from.teamId ?: "",
        matches = from.matches.map { matchMapper.map(it) }
    )
}
