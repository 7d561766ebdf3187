/*
 * Holds the popular leagues, the league areas and the favorite leagues, each defaulting to an
 * empty list.
 */
package com.zendenor.futbolverileri.features.leagues.domain.v3

import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueArea

data class Leagues(
    val popular: List<League> = listOf(),
    val areas: List<LeagueArea> = listOf(),
    val favorite: List<League> = listOf()
)
