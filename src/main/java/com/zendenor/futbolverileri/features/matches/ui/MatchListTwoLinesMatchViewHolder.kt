/*
 * Fills one row of a two-line match list from a MatchListItem.MatchItem. The companion create
 * builds the holder and its layout binding. The adapter then calls bind each time the row is
 * reused. bind writes the status, time, team names, scores and card, corner and Iddaa indicators,
 * loads both logos through the shared Glide RequestManager, and wires the click callbacks to the
 * match id. Each view that depends on data or preferences is written in both branches, so a
 * recycled row never keeps values from the match it showed before.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSantraMatchTwoLinesBinding
import com.zendenor.futbolverileri.util.extension.format
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.extension.updateFontStyle
import com.bumptech.glide.RequestManager

/**
 * Holds the binding and callbacks for the life of the holder, so repeated bind calls only update
 * views and never inflate again.
 */
class MatchListTwoLinesMatchViewHolder(
    private val binding: ItemSantraMatchTwoLinesBinding,
    private val requestManager: RequestManager,
    private val onMatchClicked: (matchId: String) -> Unit, // Callback function for when the match item is clicked.
    private val onFavoriteClicked: (matchId: String) -> Unit  // Callback function for when the favorite icon is clicked.
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Rebuilds the whole row from the item and returns the same binding by way of apply.
   */
  fun bind(item: MatchListItem.MatchItem): ItemSantraMatchTwoLinesBinding = binding.apply {
      val match = item.match
      val context = binding.root.context

      // Determine the match status text for display.
      val twoLineMatchStatus = match.getMatchStatusForTwoLines(context)

      // Display match status text and its color.
      textViewMatchStatus.text = twoLineMatchStatus
      // live is nullable, so only an explicit true gives red; false or null gives dusk.
      textViewMatchStatus.setTextColor(
          if (match.live == true) {
            ContextCompat.getColor(context, R.color.color_text_red)
          } else {
            ContextCompat.getColor(context, R.color.color_dusk)
          }
      )

      // Show or hide match status based on its availability.
      textViewMatchStatus.isVisible = twoLineMatchStatus.isNotEmpty()

      // The format extension renders the time as hours and minutes. A null dateTimeUtc sets null
      // text on the view.
      textViewMatchTime.text = match.dateTimeUtc?.format("HH:mm")

      // Favorite
      if (item.isFavoriteTeam) { // If it is favorite team, then we want to hide the favoriteIcon but keep the layout width and height
        containerFavorite.visibility = View.INVISIBLE
      } else {
        containerFavorite.visibility = View.VISIBLE
      }
      // The favourite icon is set even when its container is hidden, so the drawable is right
      // whenever the container shows again.
      if (item.isFavoriteMatch) {
        imageViewFavorite.setImageResource(R.drawable.ic_favorite)
      } else {
        imageViewFavorite.setImageResource(R.drawable.ic_unfavorite)
      }
      // Listeners are replaced on every bind so they capture the current match. A null id is
      // passed on as an empty string.
      containerFavorite.setOnClickListener {
        onFavoriteClicked(match.id.orEmpty())
      }

      root.setOnClickListener {
        onMatchClicked(match.id.orEmpty())
      }

      // Red cards
      if (item.displayPreferences.showRedCards) {
        // The count text is always written, but the badge shows only when it is above zero: hred 0
        // hides the home badge, hred 2 shows "2".
        textViewHomeRedCard.text = match.hred.toString()
        textViewHomeRedCard.isVisible = match.hred!! > 0
        textViewAwayRedCard.text = match.ared.toString()
        textViewAwayRedCard.isVisible = match.ared!! > 0
      } else {
        textViewHomeRedCard.text = ""
        textViewHomeRedCard.isVisible = false
        textViewAwayRedCard.text = ""
        textViewAwayRedCard.isVisible = false
      }

      // Yellow cards
      if (item.displayPreferences.showYellowCards) {
        textViewHomeYellowCard.text = match.hyellow.toString()
        textViewHomeYellowCard.isVisible = match.hyellow!! > 0
        textViewAwayYellowCard.text = match.ayellow.toString()
        textViewAwayYellowCard.isVisible = match.ayellow!! > 0
      } else {
        textViewHomeYellowCard.text = ""
        textViewHomeYellowCard.isVisible = false
        textViewAwayYellowCard.text = ""
        textViewAwayYellowCard.isVisible = false
      }

      // Corners
      if (item.displayPreferences.showCorners) {
        // Unlike the cards, corner counts show even when zero. The divider and container are
        // toggled together.
        textViewHomeCorner.text = match.hcorner.toString()
        textViewAwayCorner.text = match.acorner.toString()
        viewCornersDivider.isVisible = true
        containerCorners.isVisible = true
      } else {
        textViewHomeCorner.text = ""
        textViewAwayCorner.text = ""
        viewCornersDivider.isVisible = false
        containerCorners.isVisible = false
      }

      // Iddaa
      if (item.displayPreferences.showIddaa) {
        // Needs both the preference and a non-null iddaaId; either one missing hides the icon.
        imageViewIddaa.isVisible = match.iddaaId != null
      } else {
        imageViewIddaa.isVisible = false
      }

      textViewHome.text = match.homeTeam
      // Bold marks the winning side; both sides stay normal when neither flag is set.
      textViewHome.updateFontStyle(if (match.homeWinner) Typeface.BOLD else Typeface.NORMAL)
      // The score is expected as "H - A": "2 - 1" shows 2 and 1, "10 - 2" shows 10 and 2.
      if (!match.score.isNullOrEmpty()) { // Check if the score is available.
        // Extract home and away scores from the match's score string.
        textViewHomeScore.text = match.score.substringBefore("-").trim()
        // Only the first "-" splits the score. With no "-" at all, both substring calls return the
        // whole string, so "3" shows 3 on both sides.
        textViewAwayScore.text = match.score.substringAfter("-").trim()
      } else {
        textViewHomeScore.text = "0" // Default score when not available.
        textViewAwayScore.text = "0"
      }

      // Display team logos using Glide.
      requestManager
          .load(match.homeTeamLogoUrl)
          .placeholder(R.drawable.ic_no_team_logo)
          .error(R.drawable.ic_no_team_logo)
          .into(imageViewHomeLogo)

      textViewAway.text = match.awayTeam
      textViewAway.updateFontStyle(if (match.awayWinner) Typeface.BOLD else Typeface.NORMAL)
      requestManager
          .load(match.awayTeamLogoUrl)
          .placeholder(R.drawable.ic_no_team_logo)
          .error(R.drawable.ic_no_team_logo)
          .into(imageViewAwayLogo)

      // Score colour follows the same live rule as the status text: red for true, grape for false
      // or null.
      if (match.live == true) {
        textViewHomeScore.setTextColor(ContextCompat.getColor(context, R.color.color_text_red))
        textViewAwayScore.setTextColor(ContextCompat.getColor(context, R.color.color_text_red))
      } else {
        textViewHomeScore.setTextColor(ContextCompat.getColor(context, R.color.color_grape))
        textViewAwayScore.setTextColor(ContextCompat.getColor(context, R.color.color_grape))
      }
  }

  companion object {
    /**
     * Builds the holder from the item_santra_match_two_lines layout inflated against the parent,
     * which supplies the binding the holder keeps.
     */
    fun create(
        parent: ViewGroup,
        requestManager: RequestManager,
        onMatchClicked: (matchId: String) -> Unit,
        onFavoriteClicked: (matchId: String) -> Unit
    ): MatchListTwoLinesMatchViewHolder {
      return MatchListTwoLinesMatchViewHolder(
          parent.inflate(R.layout.item_santra_match_two_lines),
          requestManager,
          onMatchClicked,
          onFavoriteClicked
      )
    }
  }
}
