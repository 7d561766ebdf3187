/*
 * Binds one match row of the summary list. create inflates item_summary_match with data binding,
 * and bind sets a new SummaryMatchViewState built from the given SummaryMatch.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryMatchBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatch

class SummaryMatchViewHolder(
    private val binding: ItemSummaryMatchBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(summaryMatch: SummaryMatch) {
        binding.viewState = SummaryMatchViewState(summaryMatch)
        // Runs the binding now rather than waiting for the next frame, which keeps the row in step
        // with its item while scrolling fast.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): SummaryMatchViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself and rejects a
            // view that already has a parent.
            val binding = DataBindingUtil.inflate<ItemSummaryMatchBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_summary_match,
                parent,
                false
            )
            return SummaryMatchViewHolder(binding)
        }
    }
}
