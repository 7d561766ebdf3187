/*
 * Shows one league's row in the filter list. create inflates the row layout and keeps the shared
 * Glide request manager and click callback. bind fills in the checkbox state, league name, logo
 * and match counts. bind runs each time a row is shown or reused, so every view is set anew,
 * including the click listener, which then reports the item currently bound.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLeagueFilterNormalBinding
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem
import com.bumptech.glide.RequestManager

internal class LeagueFilterNormalViewHolder(
    private val binding: ItemLeagueFilterNormalBinding,
    private val requestManager: RequestManager,
    private val onItemClicked: (item : LeagueFilterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LeagueFilterItem.NormalLeague) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.checkboxSelected.isChecked = item.isSelected
        binding.checkboxSelected.text = item.leagueName
        // Glide starts a fresh load on each bind; when the row is reused, loading into the same
        // ImageView replaces the earlier request for that view.
        requestManager.load(item.logoUrl).into(binding.imageViewLeagueFlag)
        binding.textViewCountOfTotalMatches.text = item.countOfAllMatches.toString()

        // A live count of 0 makes the badge INVISIBLE, keeping its space so the layout stays
        // aligned; 2 shows "2".
        binding.textViewCountOfTotalLiveMatches.visibility =
            if (item.countOfLiveMatches == 0) View.INVISIBLE else View.VISIBLE
        binding.textViewCountOfTotalLiveMatches.text = item.countOfLiveMatches.toString()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            requestManager: RequestManager,
            onItemClicked: (item: LeagueFilterItem) -> Unit
        ): LeagueFilterNormalViewHolder {
            // The row is inflated with attachToRoot false, because RecyclerView attaches it
            // itself.
            val binding = DataBindingUtil.inflate<ItemLeagueFilterNormalBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_league_filter_normal, parent, false
            )

            return LeagueFilterNormalViewHolder(binding, requestManager, onItemClicked)
        }
    }

}
