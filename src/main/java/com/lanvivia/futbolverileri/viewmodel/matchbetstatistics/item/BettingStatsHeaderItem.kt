package com.lanvivia.futbolverileri.viewmodel.matchbetstatistics.item

/**
 * The header row of a team's block in the betting-stats list; the rows that follow it are
 * BettingStatsItem. title is the team name.
 */
data class BettingStatsHeaderItem(
    val title: String?
)
