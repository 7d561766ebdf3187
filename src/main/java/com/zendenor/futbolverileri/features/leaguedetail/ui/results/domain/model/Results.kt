/*
 * Models the rows of the results list as two kinds, match rows carrying the shared match fields
 * and week header rows, so callers branch on the sealed type.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain.model

import com.zendenor.futbolverileri.common.domain.model.MatchItem

sealed class Results {
    data class ResultsMatchItem(
            override val id: Int,

            override val homeTeamName: String,
            override val homeTeamRedCardCount: Int,
            override val homeTeamYellowCardCount: Int,

            override val awayTeamName: String,
            override val awayTeamRedCardCount: Int,
            override val awayTeamYellowCardCount: Int,

            override val score: String,
            override val firstPeriodScore: String,
            override val time: String,

            override val isLiveOrFinished: Boolean,
            override val isHasBet: Boolean
    ) : Results(), MatchItem

    /**
     * Carries only the week number and does not implement MatchItem, so header rows have no id.
     */
    data class ResultsHeaderItem(
            val week: Int
    ) : Results()
}
