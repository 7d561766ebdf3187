/*
 * Holds one commentary row and binds a timeline event to it through data binding.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimelineEventRemote
import com.zendenor.futbolverileri.databinding.ItemCommentaryBinding

class CommentaryViewHolder(
    private val binding: ItemCommentaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates item_commentary with attachToParent false, since RecyclerView attaches the row
         * itself.
         */
        fun create(parent: ViewGroup): CommentaryViewHolder {
            val binding = DataBindingUtil.inflate<ItemCommentaryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_commentary,
                parent,
                false
            )
            return CommentaryViewHolder(binding)
        }
    }

    /**
     * Sets the layout's item variable; the layout's binding expressions read the event's fields
     * from it.
     */
    fun bind(item: MatchTimelineEventRemote) {
        binding.item = item
        // Runs the binding now rather than on the next frame, so a recycled row does not briefly
        // show the previous event.
        binding.executePendingBindings()
    }
}
