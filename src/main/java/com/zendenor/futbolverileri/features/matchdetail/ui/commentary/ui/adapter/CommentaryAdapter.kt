/*
 * Shows a match's timeline events as commentary rows. The adapter owns its list, which
 * updateCommentary replaces, and CommentaryViewHolder binds each row.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimelineEventRemote
import javax.inject.Inject

class CommentaryAdapter @Inject constructor() : RecyclerView.Adapter<CommentaryViewHolder>() {

    /**
     * A private copy, so later changes to the list passed to updateCommentary do not reach the
     * adapter.
     */
    private val items = arrayListOf<MatchTimelineEventRemote>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentaryViewHolder {
        return CommentaryViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CommentaryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateCommentary(items: List<MatchTimelineEventRemote>) {
        // Clearing first means an empty list leaves the adapter with no rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
