/*
 * Tells RecyclerView's DiffUtil which standings rows stay the same row across list updates, and
 * when a kept row must be rebound.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Team rows match by team id, promotion rows by name and rule rows by text.
 */
internal object Callback : DiffUtil.ItemCallback<StandingListItem>() {

    /**
     * Rows of different kinds never match, so a position that changes kind is handled as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldItem: StandingListItem, newItem: StandingListItem): Boolean =
        (oldItem is StandingListItem.Team && newItem is StandingListItem.Team && oldItem.teamId == newItem.teamId)
            || (oldItem is StandingListItem.Promotion && newItem is StandingListItem.Promotion && oldItem.name == newItem.name)
            || (oldItem is StandingListItem.Rule && newItem is StandingListItem.Rule && oldItem.rule == newItem.rule)

    /**
     * Compared with equals, so a row kept by its key but no longer equal is redrawn in place.
     */
    override fun areContentsTheSame(oldItem: StandingListItem, newItem: StandingListItem): Boolean = oldItem == newItem
}
