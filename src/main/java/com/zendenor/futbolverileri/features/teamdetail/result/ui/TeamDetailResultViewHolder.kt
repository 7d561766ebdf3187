/*
 * Holds one match row: create inflates the single-line item layout through data binding without
 * attaching it to the parent, and bind wraps the match item and its adapter position in a view
 * state, then flushes the bindings immediately.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemTeamDetailResultSingleLineBinding

class TeamDetailResultViewHolder(private val binding: ItemTeamDetailResultSingleLineBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TeamDetailListItem.MatchItem) = binding.apply {
        // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current adapter
        // position.
        viewstate = TeamDetailMatchViewState(item, adapterPosition)
        executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup) =
            DataBindingUtil.inflate<ItemTeamDetailResultSingleLineBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_team_detail_result_single_line,
                parent,
                false
            ).run {
                TeamDetailResultViewHolder(this)
            }
    }
}
