/*
 * Shows a team's standings in a RecyclerView as a mixed list of competition header rows and team
 * rows. Each item's subclass picks a view type, and that view type decides which holder is
 * created. Binding then checks the holder's class to cast the item back, so the three overrides
 * must stay in step.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.util.DefaultDiffUtilCallback
import javax.inject.Inject

class TeamDetailStandingsAdapter @Inject constructor() :
    ListAdapter<TeamDetailStandingsListItem, RecyclerView.ViewHolder>(DefaultDiffUtilCallback()) {

    /**
     * Header maps to 0 and Team maps to 1, and onCreateViewHolder accepts only those two codes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TeamDetailStandingsListItem.Header -> ITEM_VIEW_TYPE_HEADER
            is TeamDetailStandingsListItem.Team -> ITEM_VIEW_TYPE_TEAM
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_VIEW_TYPE_HEADER -> TeamDetailStandingsHeaderViewHolder.create(parent)
        ITEM_VIEW_TYPE_TEAM -> TeamDetailStandingsTeamViewHolder.create(parent)
        else -> throw IllegalStateException("Unknown view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the holder's class came from this position's view type; if the
        // two ever disagree, the cast throws ClassCastException.
        when (holder) {
            is TeamDetailStandingsHeaderViewHolder -> holder.bind(getItem(position) as TeamDetailStandingsListItem.Header)
            is TeamDetailStandingsTeamViewHolder -> holder.bind(getItem(position) as TeamDetailStandingsListItem.Team)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder.javaClass.simpleName}")
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_TEAM = 1
    }
}
