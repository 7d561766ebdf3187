/*
 * Turns one SummaryHeadToHeadStats into display text and show/hide flags for a head-to-head stats
 * row. Every field is read once, at construction. The win, draw and loss counts come from named
 * fields of stats, and fourteen more values are taken from stats.values by fixed position. Each
 * value has a getter and a matching Visibility getter, which is true only when that value is
 * non-null, so a view can fill a cell and decide whether to show it from the same field.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeadToHeadStats

class SummaryHeadToHeadStatsViewState(private val summaryHeadToHeadStats: SummaryHeadToHeadStats) {
    private val homeWins: Int? = summaryHeadToHeadStats.stats.homeWin
    private val draws: Int? = summaryHeadToHeadStats.stats.draw
    private val awayWins: Int? = summaryHeadToHeadStats.stats.awayWin
    /**
     * Positions 0 to 13 of stats.values are read as fixed slots, so reordering that list changes
     * which getter returns which figure. getOrNull returns null for a missing index or a null
     * values list instead of throwing. For example, with 9 entries the fields for indexes 9 to 13
     * are null, and their Visibility getters return false.
     */
    private val totalMatch: String? = summaryHeadToHeadStats.stats.values?.getOrNull(0)?.value
    private val goalsAvg: String? = summaryHeadToHeadStats.stats.values?.getOrNull(1)?.value
    private val cornersAvg: String? = summaryHeadToHeadStats.stats.values?.getOrNull(2)?.value
    private val yellowCardsAvg: String? = summaryHeadToHeadStats.stats.values?.getOrNull(3)?.value
    private val cardsAvg: String? = summaryHeadToHeadStats.stats.values?.getOrNull(4)?.value
    private val haft05GoalsOver: String? = summaryHeadToHeadStats.stats.values?.getOrNull(5)?.value
    private val haft05GoalsOver2: String? = summaryHeadToHeadStats.stats.values?.getOrNull(6)?.value
    private val goalsOver15: String? = summaryHeadToHeadStats.stats.values?.getOrNull(7)?.value
    private val goalsOver25: String? = summaryHeadToHeadStats.stats.values?.getOrNull(8)?.value
    private val btts: String? = summaryHeadToHeadStats.stats.values?.getOrNull(9)?.value
    private val bhg: String? = summaryHeadToHeadStats.stats.values?.getOrNull(10)?.value
    private val yellowCardsOver45: String? = summaryHeadToHeadStats.stats.values?.getOrNull(11)?.value
    private val cardsOver45: String? = summaryHeadToHeadStats.stats.values?.getOrNull(12)?.value
    private val cornersOver95: String? = summaryHeadToHeadStats.stats.values?.getOrNull(13)?.value

    /**
     * Each logo address joins a fixed image path, the team id and a .png suffix.
     */
    fun getHomeTeamLogo(): String = "http://cdn.example/cdn/images/teams/" + summaryHeadToHeadStats.homeTeamId + ".png"
    fun getAwayTeamLogo(): String = "http://cdn.example/cdn/images/teams/" + summaryHeadToHeadStats.awayTeamId + ".png"

    /**
     * These three count getters convert an Int? with toString, which turns null into the text
     * "null". The paired Visibility getter returns false in that case.
     */
    fun getHomeWins(): String = homeWins.toString()
    fun getHomeWinsVisibility(): Boolean = homeWins != null

    fun getDraws(): String = draws.toString()
    fun getDrawsVisibility(): Boolean = draws != null

    fun getAwayWins(): String = awayWins.toString()
    fun getAwayWinsVisibility(): Boolean = awayWins != null

    /**
     * From here on, the getters return the stored String? unchanged, so a missing value reaches
     * the view as null rather than as text.
     */
    fun getTotalMatch(): String? = totalMatch
    fun getTotalMatchVisibility(): Boolean = totalMatch != null

    fun getGoalsAvg(): String? = goalsAvg
    fun getGoalsAvgVisibility(): Boolean = goalsAvg != null

    fun getCornersAvg(): String? = cornersAvg
    fun getCornersAvgVisibility(): Boolean = cornersAvg != null

    fun getYellowCardsAvg(): String? = yellowCardsAvg
    fun getYellowCardsAvgVisibility(): Boolean = yellowCardsAvg != null

    fun getCardsAvg(): String? = cardsAvg
    fun getCardsAvgVisibility(): Boolean = cardsAvg != null

    fun get1Haft05GoalsOver(): String? = haft05GoalsOver
    fun get1Haft05GoalsOverVisibility(): Boolean = haft05GoalsOver != null

    fun get2Haft05GoalsOver(): String? = haft05GoalsOver2
    fun get2Haft05GoalsOverVisibility(): Boolean = haft05GoalsOver2 != null

    fun get15GoalsOver(): String? = goalsOver15
    fun get15GoalsOverVisibility(): Boolean = goalsOver15 != null

    fun get25GoalsOver(): String? = goalsOver25
    fun get25GoalsOverVisibility(): Boolean = goalsOver25 != null

    fun getBtts(): String? = btts
    fun getBttsVisibility(): Boolean = btts != null

    fun getBhg(): String? = bhg
    fun getBhgVisibility(): Boolean = bhg != null

    fun get45YellowCardsOver(): String? = yellowCardsOver45
    fun get45YellowCardsOverVisibility(): Boolean = yellowCardsOver45 != null

    fun get45CardsOver(): String? = cardsOver45
    fun get45CardsOverVisibility(): Boolean = cardsOver45 != null

    fun get95CornersOver(): String? = cornersOver95
    fun get95CornersOverVisibility(): Boolean = cornersOver95 != null
}
