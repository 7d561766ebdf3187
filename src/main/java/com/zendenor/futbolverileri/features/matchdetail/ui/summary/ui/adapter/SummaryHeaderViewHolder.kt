/*
 * Holds one header row of the summary list. create inflates item_summary_header through data
 * binding, and bind wraps a SummaryHeader in a SummaryHeaderViewState that the layout reads its
 * title from.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryHeaderBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeader

class SummaryHeaderViewHolder(
    private val binding: ItemSummaryHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(detailHeaderItem: SummaryHeader) {
        binding.viewState = SummaryHeaderViewState(detailHeaderItem)
        // Applies the new view state immediately instead of on the next frame, so a recycled row
        // does not briefly show the previous header.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): SummaryHeaderViewHolder {
            // attachToRoot is false because RecyclerView adds the returned row to the parent
            // itself.
            val binding = DataBindingUtil.inflate<ItemSummaryHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_header,
                parent,
                false
            )
            return SummaryHeaderViewHolder(binding)
        }
    }
}
