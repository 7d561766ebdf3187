/*
 * Binds a competition header row by wrapping the header item and the row's adapter position into a
 * view state for its data-bound layout.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemTeamDetailStandingHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class TeamDetailStandingsHeaderViewHolder(
    private val binding: ItemTeamDetailStandingHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: TeamDetailStandingsListItem.Header) {
        binding.apply {
            // adapterPosition is read at bind time, so the stored position is refreshed only when
            // the row is bound again.
            viewstate = TeamDetailStandingsHeaderViewState(header, adapterPosition)
            executePendingBindings()
        }
    }

    companion object {
        fun create(parent: ViewGroup) = TeamDetailStandingsHeaderViewHolder(parent inflate R.layout.item_team_detail_standing_header)
    }
}
