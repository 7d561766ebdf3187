/*
 * Models one row of the standings list: either a competition header holding a league group
 * response, or a team row holding one remote standing row. The adapter switches on this type.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import com.zendenor.futbolverileri.common.data.remote.response.LeagueGroupsResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingRowRemote

sealed class TeamDetailStandingsListItem {
    data class Header(
        val header: LeagueGroupsResponse,
    ) : TeamDetailStandingsListItem()

    data class Team(
        val team: LeagueStandingRowRemote,
    ) : TeamDetailStandingsListItem()
}
