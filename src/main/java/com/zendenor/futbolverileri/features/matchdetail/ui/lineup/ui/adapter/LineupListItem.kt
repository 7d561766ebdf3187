/*
 * Models a lineup list as a closed set of rows: a Header holding two Match values and whether it
 * opens the starting lineups or the substitutes, and a Player row pairing one home and one away
 * player.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter

import com.zendenor.futbolverileri.common.domain.model.v3.Match

sealed class LineupListItem {

    /**
     * Every field may be null; the view holder shows an empty string for each null one.
     */
    data class Player(
        val homeTeamPlayerName: String?,
        val homeTeamPlayerNumber: Int?,

        val awayTeamPlayerName: String?,
        val awayTeamPlayerNumber: Int?
    ) : LineupListItem()

    data class Header(
        val type: HeaderType,
        val homeTeam: Match,
        val awayTeam: Match
    ): LineupListItem() {
        enum class HeaderType {
            StartingLineups,
            Substitutes
        }
    }
}
