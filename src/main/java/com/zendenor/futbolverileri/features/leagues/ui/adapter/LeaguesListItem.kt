/*
 * Defines the row kinds of the leagues list: a section header, a country that carries its domain
 * leagues, and a single league row.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import androidx.annotation.StringRes

sealed class LeaguesListItem {
    data class Header(@StringRes val titleRes: Int) : LeaguesListItem()


    /**
     * leagues holds the domain League model, not the League row type declared below.
     */
    data class Country(
        val areaId: String,
        val areaName: String,
        val leagues: List<com.zendenor.futbolverileri.common.domain.model.v3.League>
    ) : LeaguesListItem()


    data class League(
        val areaId: String,
        val areaName: String,
        val leagueId: String,
        val leagueName: String,
        val seasonId: String
    ) : LeaguesListItem()
}
