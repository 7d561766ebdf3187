package com.zendenor.futbolverileri.features.matches.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.LeagueResponseV2

/***
 * Header item of the matches section, identified by one of the header type constants.
 */
data class MatchesHeaderItem(
    val type: Int,
    val title: String? = null,
    val leagueEntity: LeagueResponseV2? = null
) {

    /**
     * Values for type. title and leagueEntity default to null, so any type may leave them unset.
     */
    companion object {
        const val HEADER_TYPE_LEAGUE = 0
        const val HEADER_TYPE_DATE = 1
        const val HEADER_FAVORITE = 2
    }
}
