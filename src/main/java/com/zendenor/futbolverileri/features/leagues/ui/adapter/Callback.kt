/*
 * Lets DiffUtil tell which rows of the leagues list stay the same row across updates, and when a
 * kept row must be rebound.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Headers match by title, countries by area id and leagues by league id.
 */
internal object Callback : DiffUtil.ItemCallback<LeaguesListItem>() {

    /**
     * Items of different kinds never match, so a position that changes kind is handled as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: LeaguesListItem, newItem: LeaguesListItem): Boolean =
        (oldItem is LeaguesListItem.Header && newItem is LeaguesListItem.Header && oldItem.titleRes == newItem.titleRes)
            || (oldItem is LeaguesListItem.Country && newItem is LeaguesListItem.Country && oldItem.areaId == newItem.areaId)
            || (oldItem is LeaguesListItem.League && newItem is LeaguesListItem.League && oldItem.leagueId == newItem.leagueId)

    /**
     * Compared with equals, so a row kept by its key but with changed fields is redrawn in place.
     */
    override fun areContentsTheSame(oldItem: LeaguesListItem, newItem: LeaguesListItem): Boolean = oldItem == newItem
}
