/*
 * Inflates and binds one facts row, showing the fact text on a background that alternates with the
 * row's adapter position. The adapter calls create to build a holder, then bind each time that
 * holder shows an item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemFactsBinding
import com.zendenor.futbolverileri.util.extension.inflate

class FactsViewHolder(private val binding: ItemFactsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): FactsViewHolder {
            return FactsViewHolder(parent.inflate(R.layout.item_facts))
        }
    }

    fun bind(item: FactListItem) {
        // Even positions get white and odd ones pale gray, so rows 0, 1, 2 go white, gray, white.
        // A holder with no position (-1) gets gray, since -1 % 2 is -1 in Kotlin.
        with(binding) {
            // Alternate row backgrounds by position
            root.setBackgroundColor(
                if (adapterPosition % 2 == 0) ContextCompat.getColor(
                    root.context, R.color.color_white
                ) else ContextCompat.getColor(
                    root.context, R.color.color_pale_gray
                )
            )
            textViewFact.setText(item.fact)

        }
    }
}
