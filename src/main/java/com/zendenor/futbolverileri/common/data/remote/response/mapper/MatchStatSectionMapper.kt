/*
 * Converts a remote stat group into a MatchStatSection, passing each item through the injected
 * MatchStatMapper.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatGroupsRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatSection
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchStatSectionMapper @Inject constructor(
    private val matchStatMapper: MatchStatMapper
) : Mapper<MatchStatGroupsRemote, MatchStatSection> {
    override fun map(from: MatchStatGroupsRemote): MatchStatSection {
        // A null name becomes an empty string, but a null items list gets no default, so the !!
        // makes map throw NullPointerException.
        return MatchStatSection(
            name = from.name ?: "",
            items = from.items?.map { matchStatMapper.map(it) }!!
        )
    }
}
