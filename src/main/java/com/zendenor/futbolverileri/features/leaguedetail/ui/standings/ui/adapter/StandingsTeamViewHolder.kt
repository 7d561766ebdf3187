/*
 * Binds one team row of a league standings list. The create factory inflates the row layout and
 * pairs it with a team-click callback. bind then fills in the rank, name, match counts and goals.
 * It hides the win, draw and loss columns unless the list type is Detailed.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemStandingsTeamBinding
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingListType
import com.zendenor.futbolverileri.util.extension.inflate

class StandingsTeamViewHolder(
    private val binding: ItemStandingsTeamBinding,
    private val onTeamClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onTeamClicked: (String) -> Unit
        ): StandingsTeamViewHolder {
            return StandingsTeamViewHolder(
                parent.inflate(R.layout.item_standings_team),
                onTeamClicked
            )
        }
    }

    fun bind(item: StandingListItem.Team) {
        val context = binding.root.context
        val isDetailedStandings = item.listType == StandingListType.Detailed
        // Assigns a StandingsViewState built from this item to the binding; its getBackGroundColor
        // picks grey for teams of the current match.
        binding.viewState = StandingsViewState(item)
        // The click reports only the team's id; the callback passed to create decides what to do
        // with it.
        binding.root.setOnClickListener {
            onTeamClicked(item.teamId)
        }
        // Visibility is set in both directions on every bind because a recycled holder keeps the
        // previous row's state; GONE also frees the columns' space in the compact list.
        binding.textViewWin.visibility = if (isDetailedStandings) View.VISIBLE else View.GONE
        binding.textViewDraw.visibility = if (isDetailedStandings) View.VISIBLE else View.GONE
        binding.textViewLoss.visibility = if (isDetailedStandings) View.VISIBLE else View.GONE

        // A new drawable is loaded for each bound row, and the !! throws if the resource cannot be
        // loaded.
        val bgRankDrawable =
            ContextCompat.getDrawable(context, R.drawable.background_standing_rank)!!.let {
                DrawableCompat.wrap(it)
            }
        with(binding) {
            textViewRank.background = bgRankDrawable
            textViewRank.text = item.rank.toString()
            textViewTeam.text = item.teamName
            textViewPlayed.text = item.played.toString()
            textViewWin.text = item.win.toString()
            textViewDraw.text = item.draw.toString()
            textViewLoss.text = item.loss.toString()
            // Goals show as scored-conceded, so 12 scored and 7 conceded gives "12-7".
            textViewGoals.text =
                String.format("%d-%d", item.goalsScored, item.goalsConceded)
            // goalsDiff is already a String, so it is shown as given.
            textViewAverage.text = item.goalsDiff
            textViewPoints.text = item.points.toString()
        }
    }

}
