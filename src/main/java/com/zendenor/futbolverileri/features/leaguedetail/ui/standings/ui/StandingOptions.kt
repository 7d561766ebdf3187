/*
 * Holds the standings screen's two choices, defaulting to the overall table in the concise layout.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

data class StandingOptions(
    val standingType: StandingType = StandingType.Overall,
    val standingListType: StandingListType = StandingListType.Concise
)
