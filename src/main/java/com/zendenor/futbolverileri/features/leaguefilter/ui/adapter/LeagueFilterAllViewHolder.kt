/*
 * Shows the all-leagues row of the filter list. create inflates the row layout and keeps the click
 * callback. bind copies the item's selection and match counts into the views each time the row is
 * shown or reused.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemLeagueFilterAllBinding
import com.zendenor.futbolverileri.features.leaguefilter.domain.model.LeagueFilterItem

internal class LeagueFilterAllViewHolder(
    private val binding: ItemLeagueFilterAllBinding,
    private val onItemClicked: (item : LeagueFilterItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LeagueFilterItem.AllLeagues) {
        // The listener is set again on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.checkboxSelected.isChecked = item.isSelected
        binding.textViewCountOfTotalMatches.text = item.countOfAllMatches.toString()

        // INVISIBLE keeps the badge's space, so rows do not shift; a count of 0 hides it, while 3
        // shows "3".
        binding.textViewCountOfTotalLiveMatches.visibility =
            if (item.countOfLiveMatches == 0) View.INVISIBLE else View.VISIBLE
        binding.textViewCountOfTotalLiveMatches.text = item.countOfLiveMatches.toString()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onItemClicked: (item: LeagueFilterItem) -> Unit
        ): LeagueFilterAllViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = DataBindingUtil.inflate<ItemLeagueFilterAllBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_league_filter_all, parent, false
            )

            return LeagueFilterAllViewHolder(binding, onItemClicked)
        }
    }

}
