/*
 * Shows a team's results as a mixed list of league headers and matches, diffed by
 * DefaultDiffUtilCallback when a new list is submitted. getItemViewType maps each item to an
 * integer and onCreateViewHolder builds the holder for that integer. onBindViewHolder then casts
 * the item to the type that holder expects. The three methods must stay in step, because a type
 * added to one but not the others ends in IllegalStateException or a failed cast.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

import javax.inject.Inject

class TeamDetailResultAdapter @Inject constructor() :
    ListAdapter<TeamDetailListItem, RecyclerView.ViewHolder>(
        DefaultDiffUtilCallback()
    ) {

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_MATCH = 1
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // No holder exists for 3, so an item of any other subtype reaches the throw in
        // onCreateViewHolder.
        return when {
            item is TeamDetailListItem.HeaderItem -> ITEM_VIEW_TYPE_HEADER
            item is TeamDetailListItem.MatchItem -> ITEM_VIEW_TYPE_MATCH

            // unknown item type
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> TeamDetailHeaderViewHolder.create(
                parent
            )
            ITEM_VIEW_TYPE_MATCH -> TeamDetailResultViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because the holder was created from this position's own view type.
        when (holder) {
            is TeamDetailHeaderViewHolder -> holder.bind(getItem(position) as TeamDetailListItem.HeaderItem)
            is TeamDetailResultViewHolder -> holder.bind(getItem(position) as TeamDetailListItem.MatchItem)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder::class.java.simpleName}")
        }
    }
}
