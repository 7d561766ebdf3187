/*
 * Shows a mixed list of match-summary items in one RecyclerView, choosing a row layout from each
 * item's runtime class. getItemViewType maps the item's model class to an integer code.
 * onCreateViewHolder turns that code into the matching holder, and onBindViewHolder casts the item
 * back to the model that holder expects. updateDetails replaces the whole list, while
 * updateSummaryBanner swaps only a banner already sitting at index 0.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryBanner
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeadToHeadStats
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeader
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMarket
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatch
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatchDetail
import javax.inject.Inject

class SummaryAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is display order, and each element's class decides which row type it gets.
     */
    private val details: ArrayList<Any> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_DETAIL -> SummaryMatchDetailViewHolder.create(parent)
            ITEM_TYPE_MARKET -> SummaryMarketViewHolder.create(parent)
            ITEM_TYPE_BANNER -> SummaryBannerViewHolder.create(parent)
            ITEM_TYPE_HEADER -> SummaryHeaderViewHolder.create(parent)
            ITEM_TYPE_MATCH -> SummaryMatchViewHolder.create(parent)
            ITEM_HEAD_TO_HEAD -> SummaryHeadToHeadStatsViewHolder.create(parent)
            else -> {
                // Reached only for a code that getItemViewType never returns.
                throw Exception("Unsupported type")
            }
        }
    }

    override fun getItemCount(): Int {
        return details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because getItemViewType and onCreateViewHolder pair every model
        // class with exactly this holder; changing one mapping without the other throws
        // ClassCastException here.
        when (holder) {
            is SummaryMatchDetailViewHolder -> holder.bind(details[position] as SummaryMatchDetail)
            is SummaryMarketViewHolder -> holder.bind(details[position] as SummaryMarket)
            is SummaryHeaderViewHolder -> holder.bind(details[position] as SummaryHeader)
            is SummaryMatchViewHolder -> holder.bind(details[position] as SummaryMatch)
            is SummaryHeadToHeadStatsViewHolder -> holder.bind(details[position] as SummaryHeadToHeadStats)
            is SummaryBannerViewHolder -> holder.bind(details[position] as SummaryBanner)
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The match is on the item's runtime class, so any object that is none of these six
        // classes throws, and updateDetails must be given only these models.
        return when (details[position]) {
            is SummaryMatchDetail -> ITEM_TYPE_DETAIL
            is SummaryMarket -> ITEM_TYPE_MARKET
            is SummaryBanner -> ITEM_TYPE_BANNER
            is SummaryHeader -> ITEM_TYPE_HEADER
            is SummaryMatch -> ITEM_TYPE_MATCH
            is SummaryHeadToHeadStats -> ITEM_HEAD_TO_HEAD
            else -> {
                throw Exception("Unsupported type")
            }
        }
    }

    /**
     * The elements are added to the adapter's own list, so later changes to the caller's list are
     * not seen until the next call. notifyDataSetChanged then rebinds every row.
     */
    fun updateDetails(details: List<Any>) {
        this.details.clear()
        this.details.addAll(details)
        notifyDataSetChanged()
    }

    /**
     * Nothing happens when the list is empty or its first item is not a banner, so this never
     * inserts a banner. It only replaces one in place and rebinds row 0 alone.
     */
    fun updateSummaryBanner(summaryBanner: SummaryBanner) {
        if (details.firstOrNull() is SummaryBanner) {
            details.removeAt(0)
            details.add(0, summaryBanner)
            notifyItemChanged(0)
        }
    }

    companion object {
        /**
         * These values only need to differ from one another; getItemViewType returns them and
         * onCreateViewHolder reads them back.
         */
        private const val ITEM_TYPE_DETAIL = 0
        private const val ITEM_TYPE_MARKET = 1
        private const val ITEM_TYPE_HEADER = 3
        private const val ITEM_TYPE_MATCH = 4
        private const val ITEM_HEAD_TO_HEAD = 5
        private const val ITEM_TYPE_BANNER = 6
    }
}
