/*
 * Keeps an append-only item list for a RecyclerView adapter and reports each submitted batch as an
 * inserted range.
 */
package com.zendenor.futbolverileri.base.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    val items = ArrayList<T>()

    override fun getItemCount(): Int = items.size

    open fun submitList(items: List<T>) {
        this.items += items
        // The start index is the old size: 10 existing items plus 5 submitted gives positions 10
        // to 14.
        notifyItemRangeInserted(
            this.items.size - items.size,
            items.size,
        )
    }

    fun getItem(position: Int): T = items[position]
}
