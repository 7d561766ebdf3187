/*
 * Same shape as the fixture type: a week number and its matches.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueWeekResult(
    val week: Int,
    val matches: List<Match>
)
