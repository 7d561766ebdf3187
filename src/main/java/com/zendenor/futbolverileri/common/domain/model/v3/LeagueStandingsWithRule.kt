/*
 * Pairs league standings with a rule text; either may be null.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueStandingsWithRule(
    val standings: LeagueStandings?,
    val rule: String?
)
