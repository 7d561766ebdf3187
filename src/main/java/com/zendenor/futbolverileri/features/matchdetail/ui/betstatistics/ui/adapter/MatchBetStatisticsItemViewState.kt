/*
 * Turns one nullable BettingStatsResponse into display strings for the row's data binding, with
 * each getter reading one field.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.BettingStatsResponse

class MatchBetStatisticsItemViewState(private val bettingStatsEntity: BettingStatsResponse?) {

    /**
     * Upper-cases only the first character, so "abc" becomes "Abc". Returns null when the entity
     * or its type is null.
     */
    fun getType() = bettingStatsEntity?.type?.capitalize()
    /**
     * With a null entity the safe call yields null and toString() gives the text "null", so these
     * count and average getters never return null.
     */
    fun getMatchOverall() = bettingStatsEntity?.totalMatchCount.toString()
    fun getMatchHome() = bettingStatsEntity?.homeMatchCount.toString()
    fun getMatchAway() = bettingStatsEntity?.awayMatchCount.toString()
    fun getAvgTotalOverall() = bettingStatsEntity?.totalAvg.toString()
    fun getAvgTotalHome() = bettingStatsEntity?.homeAvg.toString()
    fun getAvgTotalAway() = bettingStatsEntity?.awayAvg.toString()
    fun getAvgGetOverall() = bettingStatsEntity?.totalAvgGet.toString()
    fun getAvgGetHome() = bettingStatsEntity?.homeAvgGet.toString()
    fun getAvgGetAway() = bettingStatsEntity?.awayAvgGet.toString()
    fun getAvgLostOverall() = bettingStatsEntity?.totalAvgLost.toString()
    fun getAvgLostHome() = bettingStatsEntity?.homeAvgLost.toString()
    fun getAvgLostAway() = bettingStatsEntity?.awayAvgLost.toString()

}
