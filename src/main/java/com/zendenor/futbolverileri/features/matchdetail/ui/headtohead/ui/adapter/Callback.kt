package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Match rows match by match id within the same section type; headers match by equality.
 */
internal object Callback : DiffUtil.ItemCallback<HeadToHeadListItem>() {

    override fun areItemsTheSame(oldItem: HeadToHeadListItem, newItem: HeadToHeadListItem): Boolean =
        if (oldItem is HeadToHeadMatchItem && newItem is HeadToHeadMatchItem) {
            oldItem.match.id == newItem.match.id && oldItem.type == newItem.type
        } else {
            oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: HeadToHeadListItem, newItem: HeadToHeadListItem): Boolean = oldItem == newItem
}
