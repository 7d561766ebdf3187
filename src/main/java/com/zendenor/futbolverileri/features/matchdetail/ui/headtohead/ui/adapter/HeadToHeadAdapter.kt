/*
 * Feeds a RecyclerView with a mix of header rows and match rows. getItemViewType maps each item's
 * sealed subtype to an int, onCreateViewHolder turns that int into the matching holder, and
 * onBindViewHolder casts the item back to the type its holder needs. Header holders get the Glide
 * request manager for logos, match holders get the click callback, and list diffing is handed to
 * Callback.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

class HeadToHeadAdapter(
    private val requestManager: RequestManager,
    private val onMatchClicked: (matchId: String) -> Unit,
) : ListAdapter<HeadToHeadListItem, RecyclerView.ViewHolder>(Callback) {

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so adding a HeadToHeadListItem subclass stops compilation
        // until it gets a view type here.
        return when (getItem(position)) {
            is HeadToHeadHeaderItem -> ITEM_TYPE_HEADER
            is HeadToHeadMatchItem -> ITEM_TYPE_MATCH
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> HeadToHeadHeaderViewHolder.create(parent, requestManager)
            ITEM_TYPE_MATCH -> HeadToHeadMatchViewHolder.create(parent, onMatchClicked)
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeadToHeadHeaderViewHolder -> holder.bind(getItem(position) as HeadToHeadHeaderItem)
            is HeadToHeadMatchViewHolder -> holder.bind(getItem(position) as HeadToHeadMatchItem)
            else -> error("Unknown viewHolder: ${holder::class.java.simpleName}")
        }
    }

    companion object {
        /**
         * The two values must differ, because they are the only link between an item and its
         * holder.
         */
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_MATCH = 1
    }
}
