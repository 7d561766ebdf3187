/*
 * Shows a mixed list of header and tip rows in a RecyclerView. getItemViewType maps each item
 * class to an int, onCreateViewHolder builds the holder for that int, and onBindViewHolder casts
 * the item back based on the holder's class, so all three mappings must stay in step.
 * DefaultDiffUtilCallback decides which rows changed when a new list is submitted.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

import javax.inject.Inject

class GeneralBetTipsAdapter @Inject constructor() :
    ListAdapter<BetTipsListItem, RecyclerView.ViewHolder>(DefaultDiffUtilCallback<BetTipsListItem>()) {

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_MATCH = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BetTipsListItem.HeaderItem -> ITEM_VIEW_TYPE_HEADER
            is BetTipsListItem.BetTipsItem -> ITEM_VIEW_TYPE_MATCH
            else -> 3
        }
    }

    /**
     * Only the two known view types produce a holder; any other value throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> BetTipsHeaderViewHolder.create(parent)
            ITEM_VIEW_TYPE_MATCH -> BetTipViewHolder.create(parent)

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * The cast depends on getItemViewType having picked the matching holder for this position, so
     * a header holder always receives a HeaderItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BetTipsHeaderViewHolder -> holder.bind(getItem(position) as BetTipsListItem.HeaderItem)
            is BetTipViewHolder -> holder.bind(getItem(position) as BetTipsListItem.BetTipsItem)

            else -> throw IllegalStateException("Unknown viewHolder: ${holder.javaClass.simpleName}")
        }
    }
}
