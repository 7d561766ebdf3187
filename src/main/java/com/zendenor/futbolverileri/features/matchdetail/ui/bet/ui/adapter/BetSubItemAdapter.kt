/*
 * Lists one bet's BetOption entries as BetSubItemViewHolder cells; BetViewHolder builds a fresh
 * instance on every bind and submits that bet's options to it.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zendenor.futbolverileri.common.domain.model.v3.BetOption

class BetSubItemAdapter: ListAdapter<BetOption, BetSubItemViewHolder>(BetSubItemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetSubItemViewHolder {
        return BetSubItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BetSubItemViewHolder, position: Int) {
        // Binding also resets the cell's click target.
        holder.bind(getItem(position))
    }
}
