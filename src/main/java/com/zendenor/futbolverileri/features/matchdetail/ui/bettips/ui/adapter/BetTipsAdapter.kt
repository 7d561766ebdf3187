/*
 * Shows tip rows in a RecyclerView, diffing each submitted list with DefaultDiffUtilCallback;
 * every view type gets a BetTipViewHolder.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

import javax.inject.Inject

class BetTipsAdapter @Inject constructor() : ListAdapter<BetTipsListItem, RecyclerView.ViewHolder>(DefaultDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BetTipViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is BetTipViewHolder -> {
                // Every item is cast to BetTipsItem, so submitted lists must hold only that
                // subtype, as getBetTips produces.
                holder.bind(getItem(position) as BetTipsListItem.BetTipsItem)
            }
            else -> throw IllegalStateException("Unknown viewHolder: ${holder.javaClass.simpleName}")
        }
    }

}
