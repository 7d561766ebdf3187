/*
 * Holds the rows of the goal-statistics list and one premium flag shared by every row.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.Value

import javax.inject.Inject

class ItemGoalStatisticsAdapter @Inject constructor() :
    RecyclerView.Adapter<ItemBetAssistGoalViewHolder>() {

    val items = arrayListOf<Value>()

    var isPremium = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemBetAssistGoalViewHolder.create(parent)

    override fun onBindViewHolder(holder: ItemBetAssistGoalViewHolder, position: Int) {
        holder.bind(items[position], isPremium)
    }

    override fun getItemCount() = items.size

    /**
     * Appends rather than replaces and redraws the whole list; a caller that wants a fresh result
     * must clear items first.
     */
    fun addData(items: List<Value>) {
        this.items += items
        notifyDataSetChanged()
    }
}
