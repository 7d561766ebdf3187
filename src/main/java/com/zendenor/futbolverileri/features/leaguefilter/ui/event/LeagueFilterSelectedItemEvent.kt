package com.zendenor.futbolverileri.features.leaguefilter.ui.event

/**
 * Posted on Save in the league filter: the ids of the chosen leagues, and which screen opened it.
 */
data class LeagueFilterSelectedItemEvent(
    val idsOfSelectedLeagues: List<String>,
    val openedFrom: String?
)
