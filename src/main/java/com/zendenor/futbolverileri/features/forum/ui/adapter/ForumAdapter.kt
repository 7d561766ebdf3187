/*
 * Feeds a RecyclerView with forum messages held in one private list. The list is replaced
 * wholesale by updateData or grown at the top by addMessage, and each row is built by
 * ForumViewHolder.create and filled by bind.
 */
package com.zendenor.futbolverileri.features.forum.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.common.data.remote.response.ForumContent

import javax.inject.Inject

class ForumAdapter @Inject constructor() : RecyclerView.Adapter<ForumViewHolder>() {

    private val items: MutableList<ForumContent> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder {
        return ForumViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateData(items: List<ForumContent>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addMessage(content: ForumContent) {
        // New messages go in at index 0, so the newest shows first; notifyItemInserted(0) shifts
        // the existing rows down by one instead of redrawing the whole list.
        items.add(0, content)
        notifyItemInserted(0)
    }
}
