/*
 * Builds the head-to-head stats row from its layout. The adapter calls create from
 * onCreateViewHolder and bind from onBindViewHolder, and bind wraps the SummaryHeadToHeadStats in
 * a new view state that the layout reads.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryHeadToHeadStatsBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeadToHeadStats

class SummaryHeadToHeadStatsViewHolder(private val binding: ItemSummaryHeadToHeadStatsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SummaryHeadToHeadStatsViewHolder {
            // The view is inflated without attaching it to the parent, because RecyclerView adds
            // the row itself.
            val binding: ItemSummaryHeadToHeadStatsBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_head_to_head_stats,
                parent,
                false
            )

            return SummaryHeadToHeadStatsViewHolder(binding)
        }
    }

    fun bind(summaryHeadToHeadStats: SummaryHeadToHeadStats) {
        // A new view state is built on every bind, so a recycled row carries nothing over from the
        // item it showed before.
        binding.viewState = SummaryHeadToHeadStatsViewState(summaryHeadToHeadStats)
        // This pushes the binding through immediately rather than on the next frame, so the row
        // has its final content when RecyclerView measures it.
        binding.executePendingBindings()
    }
}
