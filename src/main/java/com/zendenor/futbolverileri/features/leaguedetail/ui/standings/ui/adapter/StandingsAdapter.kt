/*
 * Shows a mixed list of standing rows in a RecyclerView. getItemViewType maps each item's subclass
 * to an integer, onCreateViewHolder turns that integer into the matching holder, and
 * onBindViewHolder casts the item back to the subclass that holder expects. Team clicks go out
 * through onTeamClicked with a String argument.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class StandingsAdapter(
    private val onTeamClicked: (String) -> Unit
) : ListAdapter<StandingListItem, RecyclerView.ViewHolder>(Callback) {

    /**
     * The when covers every subclass of the sealed class, so adding a subclass stops compilation
     * here until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).let { item ->
        when (item) {
            is StandingListItem.Team -> VIEW_TYPE_TEAM
            is StandingListItem.Promotion -> VIEW_TYPE_PROMOTION
            is StandingListItem.Rule -> VIEW_TYPE_RULE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_TEAM -> StandingsTeamViewHolder.create(parent, onTeamClicked)
        VIEW_TYPE_PROMOTION -> StandingsPromotionViewHolder.create(parent)
        VIEW_TYPE_RULE -> StandingsRuleViewHolder.create(parent)
        else -> throw IllegalStateException("Unknown view type: $viewType")
    }

    /**
     * Each cast holds only while getItemViewType and onCreateViewHolder stay paired; a mismatch
     * would throw a ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = getItem(position).let { item ->
        when (holder) {
            is StandingsTeamViewHolder -> holder.bind(item as StandingListItem.Team)
            is StandingsPromotionViewHolder -> holder.bind(item as StandingListItem.Promotion)
            is StandingsRuleViewHolder -> holder.bind(item as StandingListItem.Rule)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder.javaClass.simpleName}")
        }
    }

    companion object {
        private const val VIEW_TYPE_TEAM = 0
        private const val VIEW_TYPE_PROMOTION = 1
        private const val VIEW_TYPE_RULE = 2
    }
}
