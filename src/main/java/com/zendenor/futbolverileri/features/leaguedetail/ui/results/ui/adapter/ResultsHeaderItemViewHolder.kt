/*
 * Binds a week header row by formatting the week number into a string resource; create inflates
 * the header layout for the adapter.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemResultsHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class ResultsHeaderItemViewHolder(private val binding: ItemResultsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(headerItem: ResultsListItem.HeaderItem) {
        // The week Int is the only format argument passed to R.string.weeks.
        binding.textViewTitle.text = binding.root.context.getString(R.string.weeks,headerItem.week)
    }

    companion object {
        fun create(parent: ViewGroup) =
            ResultsHeaderItemViewHolder(parent.inflate(R.layout.item_results_header))
    }
}
