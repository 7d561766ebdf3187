/*
 * Wraps one BetEventsResponse and turns its fields into the text and logo URLs the item layout
 * binds to, replacing missing values with placeholders.
 */
package com.zendenor.futbolverileri.features.statistics.ui.adapter

import android.content.Context
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.format
import java.util.Date

class StatisticsViewState(private val item: BetEventsResponse, private val context: Context) {
    private val dateUtil = Date()

    fun getCompetitionLogo(): String {
        return LogoUtil.getLogoUrlForLeagueArea(item.areaId)
    }

    fun getCompetitionName(): String? {
        return item.competitionName
    }

    fun getHomeTeamLogo(): String {
        // A null team id is passed on as an empty string, so LogoUtil always gets a non-null id.
        return LogoUtil.getLogoUrlForTeam(item.homeTeamId ?: "")
    }

    fun getHomeTeamName(): String? {
        return item.homeTeam
    }

    fun getAwayTeamLogo(): String {
        return LogoUtil.getLogoUrlForTeam(item.awayTeamId ?: "")
    }

    fun getAwayTeamName(): String? {
        return item.awayTeam
    }

    /**
     * The score is converted to Int before becoming text, and a missing score shows as "-".
     */
    fun getHomeTeamScore() = item.hscoreFT?.toInt()?.toString() ?: "-"

    fun getAwayTeamScore() = item.ascoreFT?.toInt()?.toString() ?: "-"

    /**
     * Gives hour and minute only, for example "20:45", and stays null when the kick-off time is
     * missing.
     */
    fun getTime() = item.dateTimeUtc?.format("HH:mm")

    fun getTotalPercent() = context.getString(R.string.average_percentage_variable, item.avgRate)

    /**
     * The percent sign goes in front of the rate, so a homeRate of 55 shows as "%55".
     */
    fun getHomePrecent() = "%" + item.homeRate

    fun getAwayPrecent() = "%" + item.awayRate
}
