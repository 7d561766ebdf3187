/*
 * Feeds TimelineListItem rows into a RecyclerView: each holder comes from
 * TimelineViewHolder.create and is filled by its bind, while DefaultDiffUtilCallback compares old
 * and new items whenever a list is submitted.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback

class TimelineAdapter : ListAdapter<TimelineListItem, TimelineViewHolder>(DefaultDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder =
        TimelineViewHolder.create(parent)

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) =
        holder.bind(getItem(position))
}
