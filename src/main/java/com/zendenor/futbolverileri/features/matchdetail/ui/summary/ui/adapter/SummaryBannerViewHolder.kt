/*
 * Inflates the banner row through data binding and, on each bind, gives the layout a fresh
 * SummaryBannerViewState built from the banner's match, so all formatting happens in that view
 * state.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryBannerBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryBanner

class SummaryBannerViewHolder(
    val binding: ItemSummaryBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SummaryBannerViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding: ItemSummaryBannerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_banner,
                parent,
                false
            )
            return SummaryBannerViewHolder(
                binding = binding
            )
        }
    }

    fun bind(detailBannerItem: SummaryBanner) {
        binding.viewState = SummaryBannerViewState(detailBannerItem.matchEntity)
        // This applies the new state at once, so a recycled row shows this item's data before
        // layout instead of briefly showing the previous item's.
        binding.executePendingBindings()
    }
}
