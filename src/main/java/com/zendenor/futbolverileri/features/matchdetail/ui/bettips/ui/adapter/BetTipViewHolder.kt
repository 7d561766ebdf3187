/*
 * Binds one tip row to its layout through BetTipItemViewState and opens a browser page for that
 * tip when the row is tapped.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemBetTipBinding
import com.zendenor.futbolverileri.util.extension.openBrowser

class BetTipViewHolder(private val binding: ItemBetTipBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(betTip: BetTipsListItem.BetTipsItem) {
        // The view state stores adapterPosition as it is at bind time. executePendingBindings
        // applies the binding at once rather than on the next frame.
        binding.viewState = BetTipItemViewState(betTip, adapterPosition)
        binding.executePendingBindings()

        // The listener is replaced on each bind, so a recycled row opens the page for its current
        // tip.
        itemView.setOnClickListener {
            // The path uses urlId, which is the eventId. The query joins eventId, marketId and
            // marketOutcomeId with colons.
            it.context.openBrowser("https://m.bilyoner.com/mac-karti/futbol/${binding.viewState!!.urlId}/oranlar?utm_source=futbolverileri&utm_medium=android&addEvent=${betTip.tips.eventId}:${betTip.tips.marketId}:${betTip.tips.marketOutcomeId}")
        }
    }

    companion object {
        fun create(parent: ViewGroup): BetTipViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ItemBetTipBinding>(
                inflater,
                R.layout.item_bet_tip,
                parent,
                false
            )
            return BetTipViewHolder(binding)
        }
    }
}
