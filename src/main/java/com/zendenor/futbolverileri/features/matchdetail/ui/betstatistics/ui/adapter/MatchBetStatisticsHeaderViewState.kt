/*
 * Wraps a header item so the layout can build its title by inserting the item's title into the
 * team betting stats format string.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import android.content.Context

import com.zendenor.futbolverileri.R
import com.lanvivia.futbolverileri.viewmodel.matchbetstatistics.item.BettingStatsHeaderItem

class MatchBetStatisticsHeaderViewState(
    private val header: BettingStatsHeaderItem,
) {

    fun getTitle(context: Context) =
        context.getString(R.string.team_betting_stats, header.title)
}
