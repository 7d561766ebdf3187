/*
 * Feeds StatisticListItem rows to a RecyclerView: each row is created through
 * StatisticsViewHolder.create and filled by bind with the item at its position.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class StatisticsAdapter :
    ListAdapter<StatisticListItem,
        StatisticsViewHolder>(Callback){
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatisticsViewHolder {
        return StatisticsViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: StatisticsViewHolder,
        position: Int
    ) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        holder.bind(getItem(position))
    }
}
