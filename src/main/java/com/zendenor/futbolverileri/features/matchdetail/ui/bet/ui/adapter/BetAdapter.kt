/*
 * Shows a list of Bet rows, each bound by a BetViewHolder, while ListAdapter diffs each submitted
 * list with Callback and matches rows by bid.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zendenor.futbolverileri.common.domain.model.v3.Bet

class BetAdapter : ListAdapter<Bet, BetViewHolder>(Callback) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BetViewHolder {
        return BetViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BetViewHolder, position: Int) {
        // getItem reads from the list most recently submitted.
        holder.bind(getItem(position))
    }
}
