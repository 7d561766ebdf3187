/*
 * Wraps one BetAssistResponse row for data binding and turns its general, home and away percent,
 * total and played counts into strings. It also adds a display rank taken from the row's list
 * position and a logo URL built from the team id. The premium flag is passed in by the caller and
 * returned unchanged.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse
import com.zendenor.futbolverileri.util.LogoUtil

class TableItemViewState(
    private val betAssistResponse: BetAssistResponse,
    private val position: Int,
    private val premium: Boolean
) {

    fun isPremium(): Boolean {
        return premium
    }

    fun getTeamName(): String? {
        return betAssistResponse.teamName
    }

    fun getPercentGeneral(): String {
        return betAssistResponse.percent.toString()
    }

    fun getTotalGeneral(): String {
        return betAssistResponse.total.toString()
    }

    fun getPlayedGeneral(): String {
        return betAssistResponse.played.toString()
    }

    /**
     * Turns the 0-based list position into a 1-based rank, so position 0 shows "1" and position 4
     * shows "5".
     */
    fun getRank(): String {
        return (position + 1).toString()
    }

    fun getPercentHome(): String {
        return betAssistResponse.percentHome.toString()
    }

    fun getTotalHome(): String {
        return betAssistResponse.totalHome.toString()
    }

    fun getPlayedHome(): String {
        return betAssistResponse.playedHome.toString()
    }

    fun getPercentAway(): String {
        return betAssistResponse.percentAway.toString()
    }

    fun getTotalAway(): String {
        return betAssistResponse.totalAway.toString()
    }

    fun getPlayedAway(): String {
        return betAssistResponse.playedAway.toString()
    }

    /**
     * teamId must be non-null, because the non-null assertion throws a NullPointerException before
     * any URL is built.
     */
    fun getLogo(): String {
        return LogoUtil.getLogoUrlForTeam(betAssistResponse.teamId!!)
    }

    /**
     * Returns the response's free flag unchanged, including null, so callers must handle three
     * cases.
     */
    fun isFree(): Boolean? {
        return betAssistResponse.free
    }
}
