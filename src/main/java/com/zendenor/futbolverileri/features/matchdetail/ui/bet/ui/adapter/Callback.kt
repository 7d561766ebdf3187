/*
 * Tells ListAdapter how to diff Bet lists: rows with the same bid are the same bet, and any
 * difference under Bet's equals causes a rebind.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zendenor.futbolverileri.common.domain.model.v3.Bet

internal object Callback: DiffUtil.ItemCallback<Bet>() {
    override fun areItemsTheSame(oldItem: Bet, newItem: Bet): Boolean {
        return oldItem.bid == newItem.bid
    }

    override fun areContentsTheSame(oldItem: Bet, newItem: Bet): Boolean {
        return oldItem == newItem
    }
}
