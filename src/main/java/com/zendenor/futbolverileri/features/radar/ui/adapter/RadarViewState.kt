/*
 * Wraps one radar event response for the item layout and exposes its tip and event fields as
 * values ready for display. tips and event are read once at construction. The other properties are
 * getters evaluated on each access, and each one tolerates a null tips or event.
 */
package com.zendenor.futbolverileri.features.radar.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.RadarEventsResponse
import com.zendenor.futbolverileri.util.LogoUtil

data class RadarViewState(
    private val radarEventsResponse: RadarEventsResponse,
    val isPremium: Boolean
) {
    val tips = radarEventsResponse.tips
    val event = radarEventsResponse.event

    /**
     * Maps the tip status string to an icon. Any status other than WON, PENDING or LOST, including
     * null, gives no drawable.
     */
    fun getTipStatusSource(context: Context): Drawable? {
        return when (tips?.status) {
            "WON" -> ContextCompat.getDrawable(context, R.drawable.ic_tipster_who_tips_won)
            "PENDING" -> ContextCompat.getDrawable(context, R.drawable.ic_tips_status_pending)
            "LOST" -> ContextCompat.getDrawable(context, R.drawable.ic_tipster_who_tips_lose)
            else -> null
        }
    }

    fun viewVisibilty(): Boolean = tips?.status == "PENDING"

    val leagueName: String? get() = event?.competitionName
    val competitionLogo: String get() = LogoUtil.getLogoUrlForLeague(event?.areaId)
    val selection: String? get() = tips?.selection

    val homeTeamName: String? get() = event?.homeTeam
    val homeTeamLogo: String get() = LogoUtil.getLogoUrlForTeam(event?.homeTeamId ?: "")
    val awayTeamName: String? get() = event?.awayTeam
    val awayTeamLogo: String get() = LogoUtil.getLogoUrlForTeam(event?.awayTeamId ?: "")

    /**
     * Scores are typed Any and fall back to an empty string when the event or the score is null.
     */
    val homeTeamFTScore: Any get() = event?.hscoreFT ?: ""
    val homeTeamSTScore: Any get() = event?.hscoreHT ?: ""
    val homeTeamTOTScore: Any get() = event?.hscoreTOT ?: ""

    val awayTeamFTScore: Any get() = event?.ascoreFT ?: ""
    val awayTeamSTScore: Any get() = event?.ascoreHT ?: ""
    val awayTeamTOTScore: Any get() = event?.ascoreTOT ?: ""

    /**
     * Puts a percent sign before the rate, so a rate of 65 becomes %65. A null rate is templated
     * as %null.
     */
    val t1Home: String get() = "%${tips?.hhomeRate}"
    val t1Overall: String get() =  "%${tips?.hoverallRate}"
    val t2Away: String get() = "%${tips?.aawayRate}"
    val t2Overall: String get() = "%${tips?.aoverallRate}"
}
