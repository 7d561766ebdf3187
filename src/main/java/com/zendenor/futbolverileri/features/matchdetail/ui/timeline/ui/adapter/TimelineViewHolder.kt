/*
 * Binds one TimelineListItem into an item_timeline row. TimelineAdapter calls create to inflate
 * the layout and then bind for each position.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemTimelineBinding
import com.zendenor.futbolverileri.util.extension.inflate

class TimelineViewHolder(private val binding: ItemTimelineBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The background follows adapterPosition parity: row 0 is white, row 1 pale gray, row 2 white
     * again.
     */
    fun bind(item: TimelineListItem) {
        // Alternate row backgrounds
        binding.root.setBackgroundColor(
            if (adapterPosition % 2 == 0) ContextCompat.getColor(binding.root.context, R.color.color_white)
            else ContextCompat.getColor(binding.root.context, R.color.color_pale_gray)
        )
        // A null minute gives an empty label, while 45 renders as 45'.
        binding.textViewMatchTime.text = item.matchTime?.let { "$it'" } ?: ""
        // A null event type and an unlisted type both pass 0, so no icon is shown.
        binding.imageViewEventType.setImageResource(item.eventType?.getIconRes() ?: 0)
        binding.textViewCommentary.text = item.commentary
    }

    companion object {
        fun create(parent: ViewGroup): TimelineViewHolder {
            return TimelineViewHolder(
                parent.inflate<ItemTimelineBinding>(R.layout.item_timeline)
            )
        }
    }
}
