/*
 * Copies a remote promotion zone's name, short name and color string into LeagueStandingPromotion;
 * LeagueStandingRowMapper uses it for rows that have one.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingPromotionRemote
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingPromotion
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeagueStandingPromotionMapper @Inject constructor() :
    Mapper<LeagueStandingPromotionRemote, LeagueStandingPromotion> {

    /**
     * The color stays a string here, and no default is applied to any field.
     */
    override fun map(from: LeagueStandingPromotionRemote) = LeagueStandingPromotion(
        name = from.name,
        shortName = from.shortName,
        colorAsString = from.colorAsString
    )
}
