/*
 * Turns a list of LeaguesListItem rows into RecyclerView rows of three kinds: header, country and
 * league. getItemViewType picks a view type from the item's subtype, and onCreateViewHolder builds
 * the matching holder, giving it the shared Glide RequestManager and the right click callback.
 * onBindViewHolder then casts the item back to the subtype that holder expects. All three mappings
 * must stay in step, so a new LeaguesListItem subtype needs a view type, a holder and a bind
 * branch.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem.Country
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem.Header
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem.League
import com.bumptech.glide.RequestManager

class LeaguesAdapter(
    private val requestManager: RequestManager,
    private val onLeagueClicked: (League) -> Unit,
    private val onCountryClicked: (Country) -> Unit
) : ListAdapter<LeaguesListItem, ViewHolder>(Callback) {


    /**
     * These view type ids only need to be distinct, because getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_COUNTRY = 1
        private const val VIEW_TYPE_LEAGUE = 2
    }


    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Header -> VIEW_TYPE_HEADER
            is Country -> VIEW_TYPE_COUNTRY
            is League -> VIEW_TYPE_LEAGUE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> LeaguesHeaderViewHolder.create(parent)
            VIEW_TYPE_COUNTRY -> LeaguesCountryViewHolder.create(
                parent = parent,
                requestManager = requestManager,
                onCountryClicked = onCountryClicked
            )
            VIEW_TYPE_LEAGUE -> LeaguesLeagueViewHolder.create(
                parent = parent,
                requestManager = requestManager,
                onLeagueClicked = onLeagueClicked
            )
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // The casts hold because RecyclerView reuses a holder only for items of the view type it
        // was created for, which getItemViewType derives from the item's class.
        when (holder) {
            is LeaguesHeaderViewHolder -> holder.bind(item as Header)
            is LeaguesCountryViewHolder -> holder.bind(item as Country)
            is LeaguesLeagueViewHolder -> holder.bind(item as League)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder.javaClass.simpleName}")
        }
    }

}
