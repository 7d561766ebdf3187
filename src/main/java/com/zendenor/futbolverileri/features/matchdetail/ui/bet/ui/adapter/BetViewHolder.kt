/*
 * Binds one Bet as a header, a formatted mbs line and a nested grid of its options. On each bind
 * it creates a new BetSubItemAdapter, sizes the GridLayoutManager to the column count, and swaps
 * the spacing decoration to match. Only then does it submit the options.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.Bet
import com.zendenor.futbolverileri.databinding.ItemBetBinding
import com.zendenor.futbolverileri.util.GridSpacingItemDecoration
import com.zendenor.futbolverileri.util.extension.inflate

class BetViewHolder(private val binding: ItemBetBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): BetViewHolder {
            return BetViewHolder(parent.inflate(R.layout.item_bet))
        }
    }

    fun bind(bet: Bet) = with(binding) {
        val context = root.context

        textViewHeader.text = bet.title
        // R.string.mbs is a format string that is filled with bet.mbs.
        textViewMbs.text = context.getString(R.string.mbs, bet.mbs)

        // Columns are capped at three, so five options lay out as a row of three and a row of two;
        // a bet without options still gets the one column a grid needs.
        val optionCount = minOf(bet.options.size, 3).coerceAtLeast(1)

        val subItemAdapter = BetSubItemAdapter()

        recyclerViewOptions.layoutManager = GridLayoutManager(context, optionCount)

        // Holders are recycled, so bind runs many times on the same RecyclerView. Removing the
        // previous decoration keeps exactly one, whose column count matches this bet. Without
        // this, spacing decorations would stack up, and one built for an older column count would
        // remain.
        if (recyclerViewOptions.itemDecorationCount > 0)
            recyclerViewOptions.removeItemDecorationAt(0)

        recyclerViewOptions.addItemDecoration(
                GridSpacingItemDecoration(
                        optionCount,
                        context.resources.getDimensionPixelSize(R.dimen.spacing_16),
                        false
                )
        )

        recyclerViewOptions.adapter = subItemAdapter

        subItemAdapter.submitList(bet.options)
    }
}
