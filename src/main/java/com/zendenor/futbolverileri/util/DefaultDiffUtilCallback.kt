package com.zendenor.futbolverileri.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares items by equality only, so it suits data classes that carry no separate id.
 */
class DefaultDiffUtilCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
