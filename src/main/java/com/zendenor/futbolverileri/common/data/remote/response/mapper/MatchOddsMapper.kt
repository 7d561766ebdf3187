/*
 * Renames the remote odds fields (oddsMs1 to ms1, and so on) into the domain MatchOdds and passes
 * the remaining odds values through unchanged.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchOddsRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchOdds
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchOddsMapper @Inject constructor() : Mapper<MatchOddsRemote, MatchOdds> {
    override fun map(from: MatchOddsRemote): MatchOdds {
        // iddaaLive is the one field given a default: a null from the response becomes false.
        return MatchOdds(
            ms1 = from.oddsMs1,
            msX = from.oddsMsX,
            ms2 = from.oddsMs2,
            ms1Id = from.oddsMs1Id,
            msXId = from.oddsMsXId,
            ms2Id = from.oddsMs2Id,
            oddsO25 = from.oddsO25,
            oddsU25 = from.oddsU25,
            iddaaId = from.iddaaId,
            iddaaLive = from.iddaaLive ?: false,
            iddaaMbs = from.iddaaMbs
        )
    }
}
