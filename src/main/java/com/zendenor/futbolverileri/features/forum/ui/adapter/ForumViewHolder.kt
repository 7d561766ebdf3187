/*
 * Holds the data binding for one forum message row. create inflates the item layout without
 * attaching it to the parent, and bind gives the layout a fresh view state built from the message
 * and the holder's current adapter position.
 */
package com.zendenor.futbolverileri.features.forum.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.ForumContent
import com.zendenor.futbolverileri.databinding.ItemForumMessageBinding

class ForumViewHolder(private val binding: ItemForumMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(forumContent: ForumContent) {
        // The adapter position passed here is what the view state uses to pick the alternating
        // background.
        binding.viewState = ForumMessageItemViewState(forumContent, adapterPosition)
        // Applies the new view state right away rather than on the next frame, so a recycled row
        // does not briefly show its previous message.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): ForumViewHolder {
            val binding = DataBindingUtil.inflate<ItemForumMessageBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_forum_message,
                parent,
                false
            )
            return ForumViewHolder(binding)
        }
    }
}
