/*
 * Turns a remote match-detail response into the domain MatchDetail: the embedded match goes
 * through the injected MatchMapper, and each key/value entry of matchDetails becomes a typed
 * MatchDetailObject.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchDetailRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail.MatchDetailObject
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail.MatchDetailObject.MatchDetailObjectType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchDetailMapper @Inject constructor(
    private val matchMapper: MatchMapper
) : Mapper<MatchDetailRemote, MatchDetail> {
    override fun map(from: MatchDetailRemote): MatchDetail {
        val match = matchMapper.map(from.match)
        // Entries with an unknown key are skipped
        val matchDetails = from.matchDetails.mapNotNull {
            // Surviving entries keep their input order and their value; the key only selects the
            // MatchDetailObjectType.
            MatchDetailObjectType.getType(it.key)?.let { type ->
                MatchDetailObject(
                    type,
                    it.value
                )
            }
        }
        return MatchDetail(match, matchDetails)
    }
}
