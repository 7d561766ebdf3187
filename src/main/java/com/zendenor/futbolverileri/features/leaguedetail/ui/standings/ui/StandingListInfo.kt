package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter.StandingListItem

/**
 * seasonName holds the name of the standings group; the fragment shows it as leagueName.
 */
data class StandingListInfo(
    val seasonName: String,
    val listItems: List<StandingListItem>
) {
    val leagueName: String get() = seasonName
}
