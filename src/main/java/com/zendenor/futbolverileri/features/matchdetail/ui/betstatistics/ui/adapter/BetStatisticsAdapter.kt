/*
 * Shows a mixed list of header rows and bet statistics rows in a RecyclerView, choosing the row
 * kind from each element's runtime type. The caller replaces the whole list with updateDetails, or
 * changes one bet row's stat range in place with updateItemStatRange. The click callback must be
 * set before rows are created, because each bet holder receives it once, at creation.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.domain.model.BettingStatsItem
import com.lanvivia.futbolverileri.viewmodel.matchbetstatistics.item.BettingStatsHeaderItem

import javax.inject.Inject

class BetStatisticsAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both header and bet items, which is why it is typed Any; getItemViewType and
     * onBindViewHolder cast each element by position.
     */
    private val details: MutableList<Any> = mutableListOf()

    var statRangeClicked: ((String, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_HEADER -> {
                MatchBetStatisticsHeaderViewHolder.create(parent)
            }
            ITEM_TYPE_BET -> {
                // The callback's current value is handed over here, so replacing statRangeClicked
                // later does not reach holders that already exist.
                MatchBetStatisticsItemViewHolder.create(parent, statRangeClicked)
            }
            else -> {
                throw Exception("Unsupported type")
            }
        }
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MatchBetStatisticsHeaderViewHolder -> {
                holder.bind(details[position] as BettingStatsHeaderItem)
            }
            is MatchBetStatisticsItemViewHolder -> {
                holder.bind(details[position] as BettingStatsItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of [header, bet, bet] yields view types 0, 1, 1.
        return when (details[position]) {
            is BettingStatsHeaderItem -> {
                ITEM_TYPE_HEADER
            }
            is BettingStatsItem -> {
                ITEM_TYPE_BET
            }
            else -> {
                throw Exception("Unsupported type")
            }
        }
    }

    fun updateDetails(details: List<Any>) {
        this.details.clear()
        this.details.addAll(details)
        notifyDataSetChanged()
    }

    /**
     * Changes the item at position, which must be a BettingStatsItem, and then redraws only that
     * row.
     */
    fun updateItemStatRange(statRange: String, position: Int) {
        (details[position] as BettingStatsItem).statRange = statRange
        notifyItemChanged(position)
    }

    companion object {
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_BET = 1
    }
}
