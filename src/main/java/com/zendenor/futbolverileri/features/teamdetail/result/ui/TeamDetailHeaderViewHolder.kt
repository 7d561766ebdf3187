/*
 * Binds one league header row of the team detail list: create inflates the header layout under the
 * given parent, and bind wraps the header item and the holder's adapter position in a view state.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemTeamDetailHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class TeamDetailHeaderViewHolder(private val binding: ItemTeamDetailHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): TeamDetailHeaderViewHolder {
            return TeamDetailHeaderViewHolder(
                parent.inflate<ItemTeamDetailHeaderBinding>(R.layout.item_team_detail_header)
            )
        }
    }

    fun bind(header: TeamDetailListItem.HeaderItem) = with(binding){
        viewstate = TeamDetailHeaderViewState(header, adapterPosition)
        // Applies the new view state at once instead of on the next frame, so a recycled row shows
        // the new header straight away.
        executePendingBindings()
        return@with binding
    }
}
