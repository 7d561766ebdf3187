/*
 * Binds one standings row by wrapping the team and the holder's adapter position in a view state
 * for data binding. The static create inflates the row layout through the shared inflate
 * extension, and bind must be called for each reuse of the holder.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemTeamDetailStandingsTeamBinding
import com.zendenor.futbolverileri.util.extension.inflate

class TeamDetailStandingsTeamViewHolder(private val binding: ItemTeamDetailStandingsTeamBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object{
        fun create(parent: ViewGroup): TeamDetailStandingsTeamViewHolder {
            return TeamDetailStandingsTeamViewHolder(parent.inflate(R.layout.item_team_detail_standings_team))
        }
    }
    fun bind(team: TeamDetailStandingsListItem.Team): ItemTeamDetailStandingsTeamBinding {
        // adapterPosition is read at bind time, so the view state sees the row's place in the
        // adapter as it is when the row is bound.
        binding.viewstate = TeamDetailStandingsTeamViewState(team, adapterPosition)
        // Applying bindings now stops a recycled row from briefly showing the previous team's
        // values; the binding is returned so callers can reach the row's views.
        return binding.apply { executePendingBindings() }
    }
}
