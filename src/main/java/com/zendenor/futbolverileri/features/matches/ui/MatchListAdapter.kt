/*
 * Turns a list of MatchListItem entries into rows. getItemViewType maps each item to one of five
 * view-type codes, onCreateViewHolder builds the matching holder with the Glide RequestManager and
 * the click callbacks it needs, and onBindViewHolder casts the item at that position to that
 * holder's type. The item-to-code mapping and the code-to-holder mapping must stay in step, since
 * an unknown code or holder throws. Top-level helpers pick the status text for single-line and
 * two-line match rows.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.domain.model.MatchViewType
import com.bumptech.glide.RequestManager
import android.content.Context
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatus
import com.zendenor.futbolverileri.util.extension.format

/**
 * Adapter for the match list recyclerview.
 */
class MatchListAdapter(
  private val requestManager: RequestManager, //glide
  private val onLeagueClicked: (MatchListItem.LeagueHeaderItem) -> Unit,
  private val onMatchClicked: (String) -> Unit,
  private val onFavoriteClicked: (String) -> Unit
) : ListAdapter<MatchListItem, RecyclerView.ViewHolder>(Callback) {

  /**
   * Match items split by display preference, so a TwoLines match gets code 5, for example; the
   * inner when has no else branch, so a new MatchViewType needs its own code here.
   */
  override fun getItemViewType(position: Int): Int =
    when (val item = getItem(position)) {
      MatchListItem.FavoritesHeaderItem -> VIEW_TYPE_FAVORITES_HEADER
      is MatchListItem.DateHeaderItem -> VIEW_TYPE_DATE_HEADER
      is MatchListItem.LeagueHeaderItem -> VIEW_TYPE_LEAGUE_HEADER
      is MatchListItem.MatchItem -> when (item.displayPreferences.matchViewType) {
        MatchViewType.SingleLine -> VIEW_TYPE_SINGLE_LINE_MATCH
        MatchViewType.TwoLines -> VIEW_TYPE_TWO_LINES_MATCH
      }
    }

  /**
   * Each holder receives only the dependencies it uses, and the date and favorites headers get no
   * callbacks.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_FAVORITES_HEADER -> MatchListFavoritesViewHolder.create(parent)
      VIEW_TYPE_DATE_HEADER -> MatchListDateViewHolder.create(parent)
      VIEW_TYPE_LEAGUE_HEADER -> MatchListLeagueViewHolder.create(parent, requestManager, onLeagueClicked)
      VIEW_TYPE_SINGLE_LINE_MATCH -> MatchListSingleLineMatchViewHolder.create(parent, onMatchClicked, onFavoriteClicked)
      VIEW_TYPE_TWO_LINES_MATCH -> MatchListTwoLinesMatchViewHolder.create(parent, requestManager, onMatchClicked, onFavoriteClicked)
      else -> error("Unknown view type: $viewType")
    }

  /**
   * The casts depend on getItemViewType: this holder was created for the view type of the item at
   * this position, so the item's class matches.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is MatchListFavoritesViewHolder -> holder.bind()
      is MatchListDateViewHolder -> holder.bind(getItem(position) as MatchListItem.DateHeaderItem)
      is MatchListLeagueViewHolder -> holder.bind(getItem(position) as MatchListItem.LeagueHeaderItem)
      is MatchListSingleLineMatchViewHolder -> holder.bind(getItem(position) as MatchListItem.MatchItem)
      is MatchListTwoLinesMatchViewHolder -> holder.bind(getItem(position) as MatchListItem.MatchItem)
      else -> error("Unknown viewHolder: ${holder::class.java.simpleName}")
    }
  }

  /**
   * The codes only need to be distinct within this adapter.
   */
  companion object {
    private const val VIEW_TYPE_FAVORITES_HEADER = 1
    private const val VIEW_TYPE_DATE_HEADER = 2
    private const val VIEW_TYPE_LEAGUE_HEADER = 3
    private const val VIEW_TYPE_SINGLE_LINE_MATCH = 4
    private const val VIEW_TYPE_TWO_LINES_MATCH = 5
  }
}

/**
 * Matches that have not started show the kick-off time as HH:mm, or null when dateTimeUtc is
 * missing; other matches show st, or an empty string when it is null.
 */
internal fun Match.getMatchStatusForSingleLine(context: Context) =
  if (notStarted == true) {
    // The HH:mm pattern gives a 24-hour time such as 19:30.
    dateTimeUtc?.format("HH:mm")
  } else {
    // Started matches, and matches whose notStarted is null, fall through to st.
    st.orEmpty()
  }

private fun MatchStatus.isValidStatus(): Boolean {
	return this != MatchStatus.Unknown && this != MatchStatus.Fixture && this != MatchStatus.Live
}

/**
 * A null st becomes an empty string.
 */
internal fun Match.getMatchStatusForTwoLines(context: Context) =
  st.orEmpty()
