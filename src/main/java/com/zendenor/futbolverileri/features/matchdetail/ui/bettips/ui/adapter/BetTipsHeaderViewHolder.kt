/*
 * Binds one match header row to its layout through BetTipsHeaderViewState, which also receives the
 * adapter position at bind time.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemGeneralBetTipsHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class BetTipsHeaderViewHolder(private val binding: ItemGeneralBetTipsHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs the binding at once and returns it, so a caller can read or adjust the bound views
     * afterwards.
     */
    fun bind(headerItem: BetTipsListItem.HeaderItem): ItemGeneralBetTipsHeaderBinding {
        binding.viewState = BetTipsHeaderViewState(headerItem, adapterPosition)
        binding.executePendingBindings()
        return binding

    }


    companion object {
        fun create(parent: ViewGroup): BetTipsHeaderViewHolder {
            // Inflates the header layout through the project's ViewGroup inflate extension.
            val binding = parent.inflate<ItemGeneralBetTipsHeaderBinding>(R.layout.item_general_bet_tips_header)
            return BetTipsHeaderViewHolder(binding)
        }
    }
}
