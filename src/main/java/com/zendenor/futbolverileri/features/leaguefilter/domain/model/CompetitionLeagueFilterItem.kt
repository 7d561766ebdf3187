/*
 * Pairs a competition list response with a mutable selected flag for the league filter.
 */
package com.zendenor.futbolverileri.features.leaguefilter.domain.model

import com.lanvivia.futbolverileri.data.response.CompetitionListItemResponse

data class CompetitionLeagueFilterItem(
    var isItemSelected: Boolean = false,
    val leagueEntity: CompetitionListItemResponse
)
