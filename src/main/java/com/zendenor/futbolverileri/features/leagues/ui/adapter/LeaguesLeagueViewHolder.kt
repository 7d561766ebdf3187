/*
 * Renders one league row as "area - league" text with a logo loaded through Glide. A tap on the
 * row is passed to the callback given in create.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLeaguesLeagueBinding
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem.League
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager

internal class LeaguesLeagueViewHolder(
    private val binding: ItemLeaguesLeagueBinding,
    private val requestManager: RequestManager,
    private val onLeagueClicked: (League) -> Unit
) : ViewHolder(binding.root) {


    companion object {

        fun create(
            parent: ViewGroup,
            requestManager: RequestManager,
            onLeagueClicked: (League) -> Unit
        ): LeaguesLeagueViewHolder {
            return LeaguesLeagueViewHolder(
                binding = parent.inflate(R.layout.item_leagues_league),
                requestManager = requestManager,
                onLeagueClicked = onLeagueClicked
            )
        }

    }


    fun bind(league: League) {
        // For areaName "England" and leagueName "Premier League", the row text is "England -
        // Premier League".
        binding.textViewLeague.text = String.format("%s - %s", league.areaName, league.leagueName)
        // LogoUtil builds the logo URL from the item's areaId, and the no-team-logo drawable
        // covers both loading and failure.
        requestManager
            .load(LogoUtil.getLogoUrlForLeague(league.areaId))
            .placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(binding.imageViewFlag)

        // The listener is set again on every bind, so a recycled row reports the league it
        // currently shows.
        binding.root.setOnClickListener { onLeagueClicked(league) }
    }

}
