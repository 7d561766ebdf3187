/*
 * Shows the match-detail row of the summary list. create inflates item_summary_match_detail, and
 * each bind wraps the item in a fresh SummaryMatchDetailViewState. The layout reads the referee,
 * venue and TV text from that view state.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryMatchDetailBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatchDetail

class SummaryMatchDetailViewHolder(
    private val binding: ItemSummaryMatchDetailBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(matchDetail: SummaryMatchDetail) {
        // A new view state is set on every bind, so nothing from a previously bound item carries
        // over when the holder is recycled. executePendingBindings then pushes the values to the
        // views at once.
        binding.viewState = SummaryMatchDetailViewState(matchDetail)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): SummaryMatchDetailViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself.
            val binding = DataBindingUtil.inflate<ItemSummaryMatchDetailBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_match_detail,
                parent,
                false
            )
            return SummaryMatchDetailViewHolder(binding)
        }
    }
}
