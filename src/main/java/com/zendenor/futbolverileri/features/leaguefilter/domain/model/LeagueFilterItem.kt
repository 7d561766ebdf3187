/*
 * Models league filter rows: AllLeagues has no league details, while NormalLeague adds an id, name
 * and logo URL.
 */
package com.zendenor.futbolverileri.features.leaguefilter.domain.model

sealed class LeagueFilterItem {

    /**
     * Declared on the base class so a list can read selection and counts without checking the
     * subtype.
     */
    abstract val isSelected: Boolean
    abstract val countOfAllMatches: Int
    abstract val countOfLiveMatches: Int

    data class AllLeagues(
        override val isSelected: Boolean,
        override val countOfAllMatches: Int,
        override val countOfLiveMatches: Int
    ) : LeagueFilterItem()

    data class NormalLeague(
        val leagueId: String,
        val leagueName: String,
        val logoUrl: String,
        override val isSelected: Boolean,
        override val countOfAllMatches: Int,
        override val countOfLiveMatches: Int
    ) : LeagueFilterItem()
}
