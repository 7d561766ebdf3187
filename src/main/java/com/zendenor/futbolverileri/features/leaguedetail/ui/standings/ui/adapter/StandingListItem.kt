/*
 * Models the three kinds of row in a standings list: a team's table line, a coloured promotion
 * zone, and a rule text. The adapter chooses a view type and a view holder from the subclass.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingListType

sealed class StandingListItem {
    data class Promotion(
        val name: String,
        val colorAsString: String
    ) : StandingListItem()

    data class Rule(
        val rule: String
    ) : StandingListItem()

    /**
     * goalsDiff is kept as text while the other counts are integers, and each team row carries its
     * own listType.
     */
    data class Team(
        val teamId: String,
        val teamName: String,
        val rank: Int,
        val played: Int,
        val win: Int,
        val draw: Int,
        val loss: Int,
        val goalsScored: Int,
        val goalsConceded: Int,
        val goalsDiff: String,
        val points: Int,
        val change: Int,
        val listType: StandingListType
    ) : StandingListItem()
}
