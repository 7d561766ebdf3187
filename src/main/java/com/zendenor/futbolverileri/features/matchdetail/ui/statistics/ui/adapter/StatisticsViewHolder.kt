/*
 * Inflates and fills one statistics row, with the label between the home and away values and a
 * highlight background on the winning side's value. The adapter calls create to build each row
 * from its parent, then calls bind whenever that row is shown for an item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemMatchStatisticsBinding
import com.zendenor.futbolverileri.util.extension.inflate

class StatisticsViewHolder(
    private val binding: ItemMatchStatisticsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StatisticListItem) {

        binding.textViewHome.text = item.home
        binding.textViewAway.text = item.away
        binding.textViewStat.text = item.label

        // Each branch sets both backgrounds because recycled rows keep their last background; for
        // example, a row first bound as Home and then reused for a None item would otherwise stay
        // highlighted.
        when (item.winner) {
            StatisticListItem.Winner.Home -> {
                binding.textViewHome.setBackgroundResource(R.drawable.bg_match_stat_value)
                binding.textViewAway.background = null
            }
            StatisticListItem.Winner.Away -> {
                binding.textViewHome.background = null
                binding.textViewAway.setBackgroundResource(R.drawable.bg_match_stat_value)
            }
            StatisticListItem.Winner.None -> {
                binding.textViewHome.background = null
                binding.textViewAway.background = null
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): StatisticsViewHolder {
            val binding = parent.inflate<ItemMatchStatisticsBinding>(R.layout.item_match_statistics)
            return StatisticsViewHolder(binding)
        }
    }
}
