/*
 * Fills one single-line match row with team names, status, score, card counts and an iddaa icon,
 * and passes taps on the row and on the favorite icon to the callbacks it holds. create inflates
 * the layout and builds the holder, and bind then sets every view from a MatchListItem.MatchItem.
 * RecyclerView reuses holders, so bind writes a value in both branches of each condition and
 * nothing from an earlier row is left behind. Display preferences on the item decide whether card
 * counts and the iddaa icon can appear at all.
 */
package com.zendenor.futbolverileri.features.matches.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSantraMatchSingleLineBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.extension.updateFontStyle

/**
 * Both callbacks receive only the match id, so callers must look up the match from that id
 * themselves.
 */
class MatchListSingleLineMatchViewHolder(
    private val binding: ItemSantraMatchSingleLineBinding,
    private val onMatchClicked: (String) -> Unit,
    private val onFavoriteClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onMatchClicked: (String) -> Unit,
            onFavoriteClicked: (String) -> Unit
        ): MatchListSingleLineMatchViewHolder {
            val binding = parent.inflate<ItemSantraMatchSingleLineBinding>(R.layout.item_santra_match_single_line)
            return MatchListSingleLineMatchViewHolder(binding, onMatchClicked, onFavoriteClicked)
        }
    }

    fun bind(item: MatchListItem.MatchItem) = with(binding) {
        val context = root.context
        val match = item.match

        imageViewFavorite.setImageResource(
            if (item.isFavoriteMatch)
                R.drawable.ic_favorite
            else
                R.drawable.ic_unfavorite
        )

        // Listeners are replaced on every bind, so a recycled row reports the id of the match it
        // shows now.
        imageViewFavorite.setOnClickListener { onFavoriteClicked(match.id ?: "") }

        root.setOnClickListener { onMatchClicked(match.id ?: "") }

        textViewHome.text = match.homeTeam
        // Bold marks a side whose winner flag is set, and NORMAL is written otherwise so a reused
        // row drops an earlier bold.
        textViewHome.updateFontStyle(
            if (match.homeWinner)
                Typeface.BOLD
            else
                Typeface.NORMAL
        )
        textViewAway.text = match.awayTeam
        textViewAway.updateFontStyle(
            if (match.awayWinner)
                Typeface.BOLD
            else
                Typeface.NORMAL
        )

        textViewMatchStatus.text = match.getMatchStatusForSingleLine(context)
        // live is nullable, and only an explicit true turns the status red, so null is treated as
        // not live.
        textViewMatchStatus.setTextColor(
            if (match.live == true) {
                ContextCompat.getColor(context, R.color.color_text_red)
            } else {
                ContextCompat.getColor(context, R.color.color_dusk)
            }
        )

        // Matches that are not started, cancelled or postponed show a padded "v" instead of a
        // score, and otherwise a null score shows as empty text.
        if (match.notStarted == true || match.cancelled == true || match.postponed == true) {
            textViewScore.text = "  v  "
        } else {
            textViewScore.text = match.score ?: ""
        }

        // Score color follows the same live rule as the status: red when live, grape otherwise.
        if (match.live == true) {
            textViewScore.setTextColor(ContextCompat.getColor(context, R.color.color_text_red))
        } else {
            textViewScore.setTextColor(ContextCompat.getColor(context, R.color.color_grape))
        }

        // With the preference on, each count is written but shown only when above zero; for
        // example hred 0 and ared 2 shows only the away red card.
        if (item.displayPreferences.showRedCards) {
            textViewHomeRedCard.text = match.hred.toString()
            textViewHomeRedCard.visibility = if (match.hred!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            textViewAwayRedCard.text = match.ared.toString()
            textViewAwayRedCard.visibility = if (match.ared!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // Clearing the text as well as hiding the view keeps a reused row from holding old
            // counts.
            textViewHomeRedCard.text = ""
            textViewHomeRedCard.visibility = View.GONE
            textViewAwayRedCard.text = ""
            textViewAwayRedCard.visibility = View.GONE
        }

        if (item.displayPreferences.showYellowCards) {
            textViewHomeYellowCard.text = match.hyellow.toString()
            textViewHomeYellowCard.visibility = if (match.hyellow!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            textViewAwayYellowCard.text = match.ayellow.toString()
            textViewAwayYellowCard.visibility = if (match.ayellow!! > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            textViewHomeYellowCard.text = ""
            textViewHomeYellowCard.visibility = View.GONE
            textViewAwayYellowCard.text = ""
            textViewAwayYellowCard.visibility = View.GONE
        }

        // The icon needs both the preference to be on and a non-null iddaaId.
        if (item.displayPreferences.showIddaa){
            imageViewIddaa.visibility = if (match.iddaaId != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            imageViewIddaa.visibility = View.GONE
        }
    }

}
