/*
 * Supplies RecyclerView rows for the home variant of the bet-statistics table. Each
 * BetAssistResponse in its list goes to a TableRowsHomeViewHolder, along with the shared isPremium
 * flag.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui.adapter.home

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse

import javax.inject.Inject

class TableHomeAdapter @Inject constructor() : RecyclerView.Adapter<TableRowsHomeViewHolder>() {

    private val items = arrayListOf<BetAssistResponse>()

    /**
     * Passed to every bind, so assign it before addData. Rows that are already bound keep the old
     * value until they are rebound.
     */
    var isPremium = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TableRowsHomeViewHolder {
        return TableRowsHomeViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: TableRowsHomeViewHolder,
        position: Int
    ) {
        holder.bind(items[position], isPremium)
    }

    /**
     * Clears the current rows before adding the new ones, so calling it again replaces the table
     * instead of extending it. notifyDataSetChanged then redraws all rows.
     */
    fun addData(items: List<BetAssistResponse>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
