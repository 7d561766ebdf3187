/*
 * Shows bet events in a RecyclerView by keeping its own copy of the list and binding each row
 * through StatisticsViewHolder with the injected context.
 */
package com.zendenor.futbolverileri.features.statistics.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import javax.inject.Inject

class StatisticsAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<StatisticsViewHolder>() {
    /**
     * Owned by the adapter and only changed by addData.
     */
    private val items = ArrayList<BetEventsResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        return StatisticsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        holder.bind(items[position], context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list rather than appending, and notifyDataSetChanged redraws every row
     * because no item-level diff is computed.
     */
    fun addData(items: List<BetEventsResponse>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
