/*
 * Shows a date heading by reusing the league row layout, with the flag hidden and no click action.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSantraLeagueBinding
import com.zendenor.futbolverileri.util.extension.inflate

/**
 * View holder that displays a list item of type [MatchListItem.DateHeaderItem].
 */
internal class MatchListDateViewHolder(
  private val binding: ItemSantraLeagueBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: MatchListItem.DateHeaderItem) = with(binding) {
    // The flag is cleared and hidden because a date heading has no image.
    imageViewLeagueFlag.setImageDrawable(null)
    imageViewLeagueFlag.isVisible = false
    textViewTitle.text = item.date
    // A null listener leaves the heading not clickable.
    root.setOnClickListener(null)
  }

  companion object {

    /**
     * Inflates the shared league item layout.
     */
    fun create(parent: ViewGroup): MatchListDateViewHolder =
      MatchListDateViewHolder(parent.inflate(R.layout.item_santra_league))
  }
}
