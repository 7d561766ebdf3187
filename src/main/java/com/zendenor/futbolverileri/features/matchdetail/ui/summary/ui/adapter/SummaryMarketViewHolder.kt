/*
 * Builds the view holder for a market row. create inflates item_summary_market with data binding
 * and passes the binding in, and the binding's root becomes the holder's item view.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryMarketBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMarket

class SummaryMarketViewHolder(
    private val binding: ItemSummaryMarketBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(detailMarketItem: SummaryMarket) {
    }

    companion object {
        fun create(parent: ViewGroup): SummaryMarketViewHolder {
            // Inflated with attachToRoot false, since RecyclerView attaches the row on its own.
            // parent is still passed so the layout's size parameters are resolved against it.
            val binding = DataBindingUtil.inflate<ItemSummaryMarketBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_market,
                parent,
                false
            )
            return SummaryMarketViewHolder(binding)
        }
    }
}
