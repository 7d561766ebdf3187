/*
 * Binds one Player row of the lineup list to its layout, with the home player's name and number on
 * one side and the away player's on the other. Callers build holders through create, which
 * inflates the row layout into the parent, and then call bind for each item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLineupPlayerBinding
import com.zendenor.futbolverileri.util.extension.inflate

class LineupPlayerItemViewHolder(
    private val binding: ItemLineupPlayerBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): LineupPlayerItemViewHolder {
            return LineupPlayerItemViewHolder(parent.inflate(R.layout.item_lineup_player))
        }
    }

    fun bind(item: LineupListItem.Player) {
        binding.textViewHomePlayerName.text = item.homeTeamPlayerName ?: ""
        // A null number becomes an empty string rather than the text "null", so a side with no
        // player stays blank, while 7 shows as "7".
        binding.textViewHomePlayerNumber.text = item.homeTeamPlayerNumber?.toString() ?: ""
        binding.textViewAwayPlayerName.text = item.awayTeamPlayerName ?: ""
        binding.textViewAwayPlayerNumber.text = item.awayTeamPlayerNumber?.toString() ?: ""
    }
}
