/*
 * Models each row of the match list as one closed set of variants: date headers, one favorites
 * header, league headers with league, area and season data, and match rows.
 */
package com.zendenor.futbolverileri.features.matches.ui

import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.v3.Match

sealed class MatchListItem {
    data class DateHeaderItem(val date: String) : MatchListItem()

    /**
     * Declared as an object because it carries no data, so one instance serves every favorites
     * header.
     */
    object FavoritesHeaderItem : MatchListItem()

    data class LeagueHeaderItem(
        val leagueId: String,
        val leagueName: String,
        val areaId: String,
        val areaName: String,
        val seasonId: String,
        val logoUrl: String?
    ) : MatchListItem()

    data class MatchItem(
        val match: Match,
        val isFavoriteTeam: Boolean,
        val isFavoriteMatch: Boolean,
        val displayPreferences: DisplayPreferences
    ) : MatchListItem()
}
