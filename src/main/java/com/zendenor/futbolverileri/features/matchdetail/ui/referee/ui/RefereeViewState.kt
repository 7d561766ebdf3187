/*
 * Turns one RefereeStatsResponse (home, away or overall) into display strings for the layout
 * binding. Counts and averages become text through toString, while the name and the match count go
 * through formatted string resources and so need a Context.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui

import android.content.Context

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.RefereeStatsResponse

class RefereeViewState(private val refereeStatsEntity: RefereeStatsResponse) {

    fun getRefereeName(context: Context) = context.getString(R.string.referee_name, refereeStatsEntity.refereeName, refereeStatsEntity.refereeCountryCode)

    fun getMatchesCount(context: Context) = context.getString(R.string.matches_count, refereeStatsEntity.games.toString())

    fun getTotalPenalty() = refereeStatsEntity.totalPenalty.toString()

    fun getAvgPenalty() = refereeStatsEntity.penaltyAvg.toString()

    fun getTotalRedCard() = refereeStatsEntity.totalRedCard.toString()

    fun getAvgRedCard() = refereeStatsEntity.redCardAvg.toString()

    fun getTotalYellowCard() = refereeStatsEntity.totalYellowCard.toString()

    fun getAvgYellowCard() = refereeStatsEntity.yellowCardAvg.toString()

    /**
     * The total card count is computed here rather than read from the response, with a missing
     * yellow or red total counted as 0; for example, 5 yellow cards and no red total give "5".
     */
    fun getTotalTotalCard() = ((refereeStatsEntity.totalYellowCard ?: 0) + (refereeStatsEntity.totalRedCard ?: 0)).toString()

    fun getAvgTotalCard() = refereeStatsEntity.cardsAvg.toString()

    fun getTotalFoul() = refereeStatsEntity.totalFouls.toString()

    fun getAvgFoul() = refereeStatsEntity.foulsAvg.toString()

}
