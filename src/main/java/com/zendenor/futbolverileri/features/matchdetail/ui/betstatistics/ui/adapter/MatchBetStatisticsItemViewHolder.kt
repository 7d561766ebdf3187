/*
 * Shows one bet-statistics row whose figures can switch between three match ranges through a radio
 * group. The holder only reports a range choice outward, through statRangeClicked with its adapter
 * position. It never changes the shown figures itself, so a new range appears only when the owner
 * calls bind again with an updated statRange. bind checks the matching radio button and wraps that
 * range's stats in a MatchBetStatisticsItemViewState for the layout's data binding.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemBetStatisticsStatsBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain.model.BettingStatsItem

class MatchBetStatisticsItemViewHolder(
    private val binding: ItemBetStatisticsStatsBinding,
    statRangeClicked: ((range: String, adapterPosition: Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            statRangeClicked: ((range: String, adapterPosition: Int) -> Unit)?
        ): MatchBetStatisticsItemViewHolder {
            val binding: ItemBetStatisticsStatsBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_bet_statistics_stats,
                    parent, false
                )
            return MatchBetStatisticsItemViewHolder(binding, statRangeClicked)
        }
    }

    init {
        // Registered once per holder. adapterPosition is read when the selection changes, so a
        // recycled holder reports the row it currently shows.
        binding.radioGroupStatsRange.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonLast6 -> {
                    statRangeClicked?.invoke(BettingStatsItem.STAT_RANGE_LAST_6, adapterPosition)
                }

                R.id.radioButtonLast12 -> {
                    statRangeClicked?.invoke(BettingStatsItem.STAT_RANGE_LAST_12, adapterPosition)
                }

                R.id.radioButtonLast20 -> {
                    statRangeClicked?.invoke(BettingStatsItem.STAT_RANGE_LAST_20, adapterPosition)
                }

            }
        }
    }

    fun bind(detailsBettingStatsItem: BettingStatsItem) {
        // Only the three STAT_RANGE constants are handled. Any other value leaves the checked
        // button and viewState from the previous bind. check() notifies the listener from init
        // when the selection actually changes, so binding can itself call statRangeClicked.
        when (detailsBettingStatsItem.statRange) {
            BettingStatsItem.STAT_RANGE_LAST_6 -> {
                binding.radioGroupStatsRange.check(R.id.radioButtonLast6)
                binding.viewState = MatchBetStatisticsItemViewState(detailsBettingStatsItem.stats.last6)
            }
            BettingStatsItem.STAT_RANGE_LAST_12 -> {
                binding.radioGroupStatsRange.check(R.id.radioButtonLast12)
                binding.viewState = MatchBetStatisticsItemViewState(detailsBettingStatsItem.stats.last12)
            }
            BettingStatsItem.STAT_RANGE_LAST_20 -> {
                binding.radioGroupStatsRange.check(R.id.radioButtonLast20)
                binding.viewState = MatchBetStatisticsItemViewState(detailsBettingStatsItem.stats.last20)
            }
        }
        // Applies the new viewState at once rather than on the next frame, so the row is laid out
        // with its current figures.
        binding.executePendingBindings()
    }

}
