/*
 * Exposes display values for a bet tips header row, all read from the header item's match, so
 * every value is null when the match is null.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.format

data class BetTipsHeaderViewState(
    private val headerItem: BetTipsListItem.HeaderItem,
    private val position: Int
) {

    /**
     * Formats the match's UTC date-time with the pattern HH:mm, giving null when the match or its
     * date-time is missing.
     */
    val matchTime: String?
        get() = headerItem.match?.dateTimeUtc?.format("HH:mm")

    val homeTeamName: String?
        get() = headerItem.match?.homeTeam

    val awayTeamName: String?
        get() = headerItem.match?.awayTeam

    val homeLogo: String?
        get() {
            // Returns null before building a URL when the match or its home team id is missing;
            // otherwise LogoUtil turns the id into a logo URL.
            val homeLogoId = headerItem.match?.homeTeamId ?: return null
            return LogoUtil.getLogoUrlForTeam(homeLogoId)
        }

    val awayLogo: String?
        get() {
            val awayLogoId = headerItem.match?.awayTeamId ?: return null
            return LogoUtil.getLogoUrlForTeam(awayLogoId)
        }
}
