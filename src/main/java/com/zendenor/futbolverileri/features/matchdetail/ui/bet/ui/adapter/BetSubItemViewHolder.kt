/*
 * Displays one betting option's title and odd, and opens a browser page for that option when the
 * cell is tapped.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.BetOption
import com.zendenor.futbolverileri.databinding.ItemBetSubBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.extension.openBrowser

class BetSubItemViewHolder(private val binding: ItemBetSubBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The inflate extension returns the layout's generated binding, which is typed here as
         * ItemBetSubBinding.
         */
        fun create(parent: ViewGroup): BetSubItemViewHolder {
            return BetSubItemViewHolder(parent.inflate(R.layout.item_bet_sub))
        }
    }

    fun bind(option: BetOption) {
        // The listener is replaced on every bind, so a recycled cell opens the page for its
        // current option; the address is built from eventId, mid and ono.
        binding.root.setOnClickListener {
            it.context.openBrowser("https://www.bilyoner.com/mac-karti/futbol/${option.eventId}/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${option.eventId}:${option.mid}:${option.ono}")
        }

        binding.textViewOption.text = option.title
        binding.textViewOdd.text = option.odd
    }
}
