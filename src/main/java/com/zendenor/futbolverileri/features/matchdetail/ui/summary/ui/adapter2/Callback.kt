package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are identified by their item class and key, so a live update rebinds a row in place.
 */
internal object Callback : DiffUtil.ItemCallback<SummaryListItem>() {

    override fun areItemsTheSame(oldItem: SummaryListItem, newItem: SummaryListItem): Boolean =
        oldItem::class == newItem::class && oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: SummaryListItem, newItem: SummaryListItem): Boolean = oldItem == newItem
}
