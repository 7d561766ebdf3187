/*
 * Shows the fixed favorites heading, reusing the league row layout with the flag hidden, the
 * my_favorites string as its title and no click action.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSantraLeagueBinding
import com.zendenor.futbolverileri.util.extension.inflate

/**
 * View holder that displays a list item of type [MatchListItem.FavoritesHeaderItem].
 */
internal class MatchListFavoritesViewHolder(
  private val binding: ItemSantraLeagueBinding
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Takes no item because the heading's text comes only from resources.
   */
  fun bind() = with(binding) {
    imageViewLeagueFlag.setImageDrawable(null)
    imageViewLeagueFlag.isVisible = false
    textViewTitle.text = root.context.getString(R.string.my_favorites)
    // Clearing the listener keeps the heading from reacting to taps.
    root.setOnClickListener(null)
  }

  companion object {

    fun create(parent: ViewGroup): MatchListFavoritesViewHolder =
      MatchListFavoritesViewHolder(parent.inflate(R.layout.item_santra_league))
  }
}
