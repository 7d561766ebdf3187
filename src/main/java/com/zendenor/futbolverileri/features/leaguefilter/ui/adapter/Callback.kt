/*
 * Lets DiffUtil track the rows of the league filter list between updates and decide which ones
 * need rebinding.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem

/**
 * The single "all leagues" row matches itself; league rows match by league id.
 */
internal object Callback : DiffUtil.ItemCallback<LeagueFilterItem>() {

    /**
     * Any other pairing, including an all-leagues row against a league row, counts as a different
     * item, so DiffUtil removes one and inserts the other.
     */
    override fun areItemsTheSame(oldItem: LeagueFilterItem, newItem: LeagueFilterItem): Boolean =
        (oldItem is LeagueFilterItem.AllLeagues && newItem is LeagueFilterItem.AllLeagues)
            || (oldItem is LeagueFilterItem.NormalLeague && newItem is LeagueFilterItem.NormalLeague
            && oldItem.leagueId == newItem.leagueId)

    /**
     * Equality decides rebinding: an item kept by id but no longer equal is redrawn in place
     * rather than moved.
     */
    override fun areContentsTheSame(oldItem: LeagueFilterItem, newItem: LeagueFilterItem): Boolean = oldItem == newItem
}
