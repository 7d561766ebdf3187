/*
 * Tells DiffUtil which MatchListItem entries are the same row and whether a row's data changed, so
 * ListAdapter updates only the rows that differ.
 */
package com.zendenor.futbolverileri.features.matches.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Callback for calculating the diff between two non-null items in a list.
 */
internal object Callback : DiffUtil.ItemCallback<MatchListItem>() {

  /**
   * Any two headers of the same kind count as the same item, while match rows also need an equal
   * id and matchViewType, so a view type change counts as a different item rather than an update.
   */
  override fun areItemsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean =
    (oldItem is MatchListItem.FavoritesHeaderItem && newItem is MatchListItem.FavoritesHeaderItem)
      || (oldItem is MatchListItem.LeagueHeaderItem && newItem is MatchListItem.LeagueHeaderItem)
      || (oldItem is MatchListItem.DateHeaderItem && newItem is MatchListItem.DateHeaderItem)
      || (oldItem is MatchListItem.MatchItem && newItem is MatchListItem.MatchItem
      && oldItem.displayPreferences.matchViewType == newItem.displayPreferences.matchViewType
      && oldItem.match.id == newItem.match.id)

  /**
   * Uses ==, so the items' equals decides whether the row is rebound.
   */
  override fun areContentsTheSame(oldItem: MatchListItem, newItem: MatchListItem): Boolean = oldItem == newItem
}
