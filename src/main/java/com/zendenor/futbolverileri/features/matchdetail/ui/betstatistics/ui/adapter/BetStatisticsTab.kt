/*
 * Models each bet statistics page as a sealed subclass that pairs a fixed title string resource
 * with the match id the page loads.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import androidx.annotation.StringRes

import com.zendenor.futbolverileri.R

sealed class BetStatisticsTab(@StringRes val titleRes: Int) {

    /**
     * Each subclass supplies it through its data class constructor, so two tabs of the same kind
     * for the same match compare equal.
     */
    abstract val matchId: String

    data class Table(override val matchId: String) : BetStatisticsTab(R.string.table)

    data class Goal(override val matchId: String) : BetStatisticsTab(R.string.goal)

    data class HalfTimeGoal(override val matchId: String) : BetStatisticsTab(R.string.ht_goal)

    data class SecondTimeGoal(override val matchId: String) : BetStatisticsTab(R.string.st_goal)

    data class Corner(override val matchId: String) : BetStatisticsTab(R.string.corner)

    data class YellowCard(override val matchId: String) : BetStatisticsTab(R.string.yellow_card)

    data class TotalCard(override val matchId: String) : BetStatisticsTab(R.string.total_card)
}
