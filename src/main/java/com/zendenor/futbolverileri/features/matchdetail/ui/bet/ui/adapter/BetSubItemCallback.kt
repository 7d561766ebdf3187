/*
 * DiffUtil rules for the list of bet options.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zendenor.futbolverileri.common.domain.model.v3.BetOption

/**
 * Options match by outcome number; changed odds rebind the row.
 */
internal object BetSubItemCallback : DiffUtil.ItemCallback<BetOption>() {

    /**
     * Two options with the same ono are the same row even when their other fields differ.
     */
    override fun areItemsTheSame(oldItem: BetOption, newItem: BetOption): Boolean =
        oldItem.ono == newItem.ono

    /**
     * Compared with equals, so any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: BetOption, newItem: BetOption): Boolean = oldItem == newItem
}
