/*
 * Holds one inflated item_statistics row and binds a BetEventsResponse to it through a
 * StatisticsViewState.
 */
package com.zendenor.futbolverileri.features.statistics.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.databinding.ItemStatisticsBinding
import com.zendenor.futbolverileri.util.extension.inflate

class StatisticsViewHolder(private val binding: ItemStatisticsBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item : BetEventsResponse, context: Context) {
        binding.viewState = StatisticsViewState(item, context)
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the previous item's values.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): StatisticsViewHolder {
            return StatisticsViewHolder(parent.inflate(R.layout.item_statistics))
        }
    }
}
