package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * A group of past matches: type is "H2H" for meetings of the two teams, otherwise one team's
 * recent matches (team, teamId).
 */
data class H2H(
    val type: String,
    val team: String,
    val teamId: String,
    val matches: List<Match>
)
