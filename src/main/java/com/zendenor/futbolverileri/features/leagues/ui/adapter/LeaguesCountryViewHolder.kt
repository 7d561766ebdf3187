/*
 * Shows one country row with its area name, its number of leagues and a flag image loaded through
 * Glide. A tap on the row is passed to the callback given in create.
 */
package com.zendenor.futbolverileri.features.leagues.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLeaguesCountryBinding
import com.zendenor.futbolverileri.features.leagues.ui.adapter.LeaguesListItem.Country
import com.zendenor.futbolverileri.util.LogoUtil
import com.zendenor.futbolverileri.util.extension.inflate
import com.bumptech.glide.RequestManager

internal class LeaguesCountryViewHolder(
    private val binding: ItemLeaguesCountryBinding,
    private val requestManager: RequestManager,
    private val onCountryClicked: (Country) -> Unit
) : ViewHolder(binding.root) {


    companion object {

        fun create(
            parent: ViewGroup,
            requestManager: RequestManager,
            onCountryClicked: (Country) -> Unit
        ): LeaguesCountryViewHolder {
            return LeaguesCountryViewHolder(
                binding = parent.inflate(R.layout.item_leagues_country),
                requestManager = requestManager,
                onCountryClicked = onCountryClicked
            )
        }

    }


    /**
     * Runs on every rebind of a recycled row. The click listener is replaced each time so it
     * captures the current country, and the new Glide request into imageViewFlag replaces any
     * earlier load on that view.
     */
    fun bind(country: Country) {
        binding.textViewCountry.text = country.areaName
        // The count is the size of the country's leagues list, so three leagues show "3" and an
        // empty list shows "0".
        binding.textViewCountOfLeagues.text = country.leagues.size.toString()
        // The no-team-logo drawable shows while the flag loads and stays if the load fails.
        requestManager
            .load(LogoUtil.getLogoUrlForLeagueArea(country.areaId))
            .placeholder(R.drawable.ic_no_team_logo)
            .error(R.drawable.ic_no_team_logo)
            .into(binding.imageViewFlag)

        binding.root.setOnClickListener { onCountryClicked(country) }
    }

}
