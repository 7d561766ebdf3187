/*
 * Groups one week number with the list of matches for that week.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueWeekFixture(
    val week: Int,
    val matches: List<Match>
)
