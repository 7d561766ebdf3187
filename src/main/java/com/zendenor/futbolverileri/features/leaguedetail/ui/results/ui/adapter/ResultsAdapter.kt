/*
 * Shows results rows in a RecyclerView by mapping each ResultsListItem subtype to a view type and
 * a matching view holder. The click callback passed in goes to every match holder, and list diffs
 * use DefaultDiffUtilCallback.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

class ResultsAdapter(
    private val onMatchClicked: (matchId: String) -> Unit
) : ListAdapter<ResultsListItem, RecyclerView.ViewHolder>(DefaultDiffUtilCallback()) {

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_MATCH = 1
    }

    /**
     * The when is exhaustive over the sealed class, so adding a new subtype means adding a view
     * type here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ResultsListItem.HeaderItem -> ITEM_VIEW_TYPE_HEADER
        is ResultsListItem.MatchItem -> ITEM_VIEW_TYPE_MATCH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> ResultsHeaderItemViewHolder.create(parent)
            ITEM_VIEW_TYPE_MATCH -> ResultsMatchItemViewHolder.create(parent, onMatchClicked)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing header items with header
     * holders; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ResultsHeaderItemViewHolder -> holder.bind(getItem(position) as ResultsListItem.HeaderItem)
        is ResultsMatchItemViewHolder -> holder.bind(getItem(position) as ResultsListItem.MatchItem)
        else -> throw IllegalStateException("Unknown viewHolder: " + holder::class.java.simpleName)
    }
}
