/*
 * Converts a remote match time into the domain MatchTime and fills absent fields with fixed
 * defaults.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimeRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchTimeMapper @Inject constructor() : Mapper<MatchTimeRemote, MatchTime> {
    override fun map(from: MatchTimeRemote): MatchTime {
        // A null minute becomes "0" and a null clock text becomes "00:00", so neither field ends
        // up null.
        return MatchTime(
            matchMin = from.matchMin ?: "0",
            matchTime = from.matchTime ?: "00:00"
        )
    }
}
