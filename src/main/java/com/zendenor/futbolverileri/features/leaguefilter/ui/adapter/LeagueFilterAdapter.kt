/*
 * Shows the league filter entries in a RecyclerView, with one row layout for the all-leagues entry
 * and another for each single league. getItemViewType maps each item's subtype to a view type.
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder casts the
 * item back by the holder's class, so these three mappings must stay in step. The Glide request
 * manager and the click callback are handed to the holders unchanged.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem
import com.bumptech.glide.RequestManager

class LeagueFilterAdapter(
    private val requestManager : RequestManager,
    private val onItemClicked : (item : LeagueFilterItem) -> Unit
) : ListAdapter<LeagueFilterItem, RecyclerView.ViewHolder>(Callback) {

    companion object {
        private const val VIEW_TYPE_ALL = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new LeagueFilterItem subtype will not compile here
        // until it is given a view type.
        return when(getItem(position)) {
            is LeagueFilterItem.AllLeagues -> VIEW_TYPE_ALL
            is LeagueFilterItem.NormalLeague -> VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ALL -> LeagueFilterAllViewHolder.create(parent, onItemClicked)
            VIEW_TYPE_NORMAL -> LeagueFilterNormalViewHolder.create(parent, requestManager, onItemClicked)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts hold because RecyclerView binds a holder only at positions whose view type matches
     * the type it was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is LeagueFilterAllViewHolder -> holder.bind(getItem(position) as LeagueFilterItem.AllLeagues)
            is LeagueFilterNormalViewHolder -> holder.bind(getItem(position) as LeagueFilterItem.NormalLeague)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder::class.java.simpleName}")
        }
    }

}
