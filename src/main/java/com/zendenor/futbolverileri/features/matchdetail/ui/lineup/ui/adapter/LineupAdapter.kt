/*
 * Shows lineup header and player rows in a RecyclerView, diffing each submitted list with
 * DefaultDiffUtilCallback. getItemViewType maps each item subtype to a constant,
 * onCreateViewHolder turns the constant into the matching holder, and onBindViewHolder casts the
 * item back based on the holder type. The RequestManager goes only to header holders, which load
 * team logos.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback
import com.bumptech.glide.RequestManager

class LineupAdapter(
    private val requestManager: RequestManager,
) : ListAdapter<LineupListItem, RecyclerView.ViewHolder>(DefaultDiffUtilCallback()) {
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LineupListItem.Header -> ITEM_TYPE_LINEUP_HEADER
            is LineupListItem.Player -> ITEM_TYPE_LINEUP_PLAYER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_LINEUP_HEADER -> LineupHeaderItemViewHolder.create(parent, requestManager)
            ITEM_TYPE_LINEUP_PLAYER -> LineupPlayerItemViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts are valid only because getItemViewType chose the holder from the same item; a
     * mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LineupHeaderItemViewHolder -> holder.bind(getItem(position) as LineupListItem.Header)
            is LineupPlayerItemViewHolder -> holder.bind(getItem(position) as LineupListItem.Player)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder::class.java.simpleName}")
        }
    }

    companion object {
        const val ITEM_TYPE_LINEUP_HEADER = 0
        const val ITEM_TYPE_LINEUP_PLAYER = 1
    }
}
