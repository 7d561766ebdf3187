/*
 * Bundles the match list filter settings; the defaults are the current date, every toggle off and
 * no leagues selected.
 */
package com.zendenor.futbolverileri.features.matches.ui

import java.util.Date

data class MatchListFilterOptions(
    val date: Date = Date(),
    val showOnlyLiveMatches: Boolean = false,
    val showOnlyBetMatches: Boolean = false,
    val showOnlyLiveBetMatches: Boolean = false,
    val idsOfSelectedLeagues: List<String> = listOf()
)
