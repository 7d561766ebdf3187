/*
 * Models the match detail tabs as a closed set of variants, each fixing its title string resource
 * through the base constructor and carrying the match id. A `when` over the type can be
 * exhaustive, and data classes compare by field, so two tabs are equal only when type, id and any
 * extra values match.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import androidx.annotation.StringRes
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragmentArgument

sealed class MatchDetailTab(@StringRes val titleRes: Int) {
    abstract val matchId: String

    data class Summary(override val matchId: String) : MatchDetailTab(R.string.detail)

    /**
     * Besides the id, this variant holds two Match values, one per side, so its equality also
     * depends on both.
     */
    data class Lineups(override val matchId: String, val homeTeam: Match, val awayTeam: Match) : MatchDetailTab(R.string.lineups)

    data class Statistics(override val matchId: String) : MatchDetailTab(R.string.statistics)

    data class Facts(override val matchId: String) : MatchDetailTab(R.string.facts)

    data class H2H(override val matchId: String) : MatchDetailTab(R.string.h2h)

    data class Forum(override val matchId: String) : MatchDetailTab(R.string.forum)

    data class BetTips(override val matchId: String) : MatchDetailTab(R.string.iddaaTips)

    data class Timeline(override val matchId: String) : MatchDetailTab(R.string.timeline)

    data class Bet(override val matchId: String) : MatchDetailTab(R.string.iddaa)

    data class Stats(override val matchId: String) : MatchDetailTab(R.string.betting_stats)

    /**
     * This variant also carries a StandingsFragmentArgument alongside the match id.
     */
    data class Standings(override val matchId: String, val standingsFragmentArgument: StandingsFragmentArgument) : MatchDetailTab(R.string.standings)
}
