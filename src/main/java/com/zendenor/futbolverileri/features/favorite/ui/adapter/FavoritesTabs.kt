/*
 * Tab entries for the favorites pager. Each fixes its title string resource and carries a string
 * argument, and because the hierarchy is sealed, the when in createFragment stays exhaustive.
 */
package com.zendenor.futbolverileri.features.favorite.ui.adapter

import com.zendenor.futbolverileri.R

sealed class FavoritesTabs(
    val titleRes: Int,
) {
    abstract val args: String

    data class Matches(override val args: String) :
        FavoritesTabs(R.string.my_favorites_matches)

    data class Teams(override val args: String) :
        FavoritesTabs(R.string.my_favorites_teams)

    data class Competitions(override val args: String) :
        FavoritesTabs(R.string.my_favorites_competitions)
}
