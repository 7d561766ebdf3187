/*
 * Models the two kinds of row in the team result list: a league header built from
 * matches-by-league data, and one remote match.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailMatchesByLeague
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote

sealed class TeamDetailListItem {
    data class HeaderItem(val header: TeamDetailMatchesByLeague) : TeamDetailListItem()
    data class MatchItem(val match: MatchRemote) : TeamDetailListItem()
}
