/*
 * Pairs an optional match response with a team marker, which defaults to TEAM_EMPTY and is meant
 * to hold one of the companion constants, plus an optional team name.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.MatchResponse

data class SummaryMatch(
    val team: String = TEAM_EMPTY,
    val teamName: String? = null,
    val match: MatchResponse?
) {
    companion object {
        const val TEAM_HOME = "team_home"
        const val TEAM_AWAY = "team_away"
        const val TEAM_EMPTY = "team_empty"
    }
}
