/*
 * Holds an optional table name and nullable total, home and away row lists.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueStandings(
    val name: String?,
    val rowsTotal: List<LeagueStandingRow>?,
    val rowsHome: List<LeagueStandingRow>?,
    val rowsAway: List<LeagueStandingRow>?
)
