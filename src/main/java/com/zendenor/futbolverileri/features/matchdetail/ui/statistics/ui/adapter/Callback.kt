/*
 * Lets DiffUtil match rows of the match statistics list between updates.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * A statistic row is identified by its label.
 */
internal object Callback : DiffUtil.ItemCallback<StatisticListItem>() {

    /**
     * Rows with the same label are one row even if their values changed; areContentsTheSame then
     * rebinds them.
     */
    override fun areItemsTheSame(oldItem: StatisticListItem, newItem: StatisticListItem): Boolean =
        oldItem.label == newItem.label

    override fun areContentsTheSame(oldItem: StatisticListItem, newItem: StatisticListItem): Boolean = oldItem == newItem
}
