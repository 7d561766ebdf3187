/*
 * Pairs a header item with its list position and exposes the competition's name for the layout.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

data class TeamDetailStandingsHeaderViewState(
    val league: TeamDetailStandingsListItem.Header,
    val position: Int,
) {
    val competitionName
        get() = this.league.header.name
}
