/*
 * RecyclerView adapter for the away bet-statistics table. It keeps its own copy of the rows,
 * replaces that copy in full through addData, and passes the shared isPremium flag to each row
 * when it is bound.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.away

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse

import java.util.ArrayList

import javax.inject.Inject

class TableAwayAdapter @Inject constructor(): RecyclerView.Adapter<TableRowsAwayViewHolder>() {
    private val items = ArrayList<BetAssistResponse>()
    /**
     * Read at bind time, so a change only reaches rows that are bound afterwards.
     */
    var isPremium = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableRowsAwayViewHolder {
        return TableRowsAwayViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TableRowsAwayViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, isPremium)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clearing and then copying means the adapter never holds the caller's list;
     * notifyDataSetChanged rebinds every visible row.
     */
    fun addData(items: List<BetAssistResponse>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }
}
