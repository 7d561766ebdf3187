/*
 * Feeds FactListItem rows to a RecyclerView, diffing each submitted list with
 * DefaultDiffUtilCallback and leaving view creation and binding to FactsViewHolder.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

class FactsAdapter : ListAdapter<FactListItem, FactsViewHolder>(DefaultDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactsViewHolder {
        return FactsViewHolder.create(parent)
    }

    /**
     * getItem reads from the list most recently passed to submitList.
     */
    override fun onBindViewHolder(holder: FactsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
