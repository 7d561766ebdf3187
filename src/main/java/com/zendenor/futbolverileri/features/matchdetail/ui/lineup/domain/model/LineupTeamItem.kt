/*
 * Holds the home and away team names, both nullable.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.domain.model

class LineupTeamItem(
    val homeTeamName: String?,
    val awayTeamName: String?
)
