/*
 * Inflates the data-binding layout for a header row and binds each header item to it, wrapped in a
 * view state that the layout reads its title from.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemBetStatisticsHeaderBinding
import com.lanvivia.futbolverileri.viewmodel.matchbetstatistics.item.BettingStatsHeaderItem

class MatchBetStatisticsHeaderViewHolder(
    private val binding: ItemBetStatisticsHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bettingStatsHeaderItem: BettingStatsHeaderItem) {
        binding.viewState = MatchBetStatisticsHeaderViewState(bettingStatsHeaderItem)
        // Applies the new view state at once, so a recycled row shows this item's title before it
        // is drawn rather than on a later frame.
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): MatchBetStatisticsHeaderViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = DataBindingUtil.inflate<ItemBetStatisticsHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_bet_statistics_header,
                parent,
                false
            )
            return MatchBetStatisticsHeaderViewHolder(binding)
        }
    }
}
