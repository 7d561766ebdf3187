/*
 * Binds one head-to-head match row and adapts it to the list kind carried by the item. In an H2H
 * list, the row shows the full date and bolds the winning side. In a Team list, it shows a
 * day-month date and a W/L/D badge seen from that team's side. `create` inflates the row layout
 * and passes on the click callback, which `bind` later fires with the match id.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemHeadToHeadMatchBinding
import com.zendenor.futbolverileri.util.extension.inflate
import com.zendenor.futbolverileri.util.extension.updateFontStyle
import java.util.Locale

/**
 * Holds the inflated row binding and the callback that receives the tapped match's id.
 */
class HeadToHeadMatchViewHolder(
    private val binding: ItemHeadToHeadMatchBinding,
    val onMatchClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onMatchClicked: (String) -> Unit): HeadToHeadMatchViewHolder {
            return HeadToHeadMatchViewHolder(parent.inflate(R.layout.item_head_to_head_match), onMatchClicked)
        }
    }

    fun bind(item: HeadToHeadMatchItem) {
        val match = item.match
        binding.root.setOnClickListener {
            // The id is unwrapped only when the row is tapped, so a null id throws at click time
            // rather than during binding.
            onMatchClicked(match.id!!)
        }

        val context = binding.root.context

        val isHeadToHead = item.type == HeadToHeadMatchItemType.H2H
        // H2H lists span several years and show the year; Team lists show only day and month.
        binding.textViewMatchDate.text = if (isHeadToHead) match.date?.format("dd.MM.yyyy") else match.date?.format("dd.MM")
        binding.textViewHome.text = match.homeTeam
        if (item.type == HeadToHeadMatchItemType.H2H) {
            // The style is set in both branches because recycled rows would otherwise keep bold
            // text from an earlier bind.
            binding.textViewHome.updateFontStyle(if (match.homeWinner) Typeface.BOLD else Typeface.NORMAL)
        } else binding.textViewHome.updateFontStyle(Typeface.NORMAL)
        binding.textViewAway.text = match.awayTeam
        if (item.type == HeadToHeadMatchItemType.H2H) {
            binding.textViewAway.updateFontStyle(if (match.awayWinner) Typeface.BOLD else Typeface.NORMAL)
        } else binding.textViewAway.updateFontStyle(Typeface.NORMAL)
        binding.textViewScore.text = match.score
        // The half-time score is inserted into the string resource's format template.
        binding.textViewHalfTimeScore.text = context.getString(R.string.half_time_score).format(match.score1h)

        binding.textViewHomeRedCard.text = match.hred.toString()
        // Card counts must be non-null or this throws; a count of zero hides its view.
        binding.textViewHomeRedCard.visibility = if (match.hred!! > 0) View.VISIBLE else View.GONE
        binding.textViewAwayRedCard.text = match.ared.toString()
        binding.textViewAwayRedCard.visibility = if (match.ared!! > 0) View.VISIBLE else View.GONE
        binding.textViewHomeYellowCard.text = match.hyellow.toString()
        binding.textViewHomeYellowCard.visibility = if (match.hyellow!! > 0) View.VISIBLE else View.GONE
        binding.textViewAwayYellowCard.text = match.ayellow.toString()
        binding.textViewAwayYellowCard.visibility = if (match.ayellow!! > 0) View.VISIBLE else View.GONE

        // The result badge is shown only for Team lists, where a result is relative to one team.
        if (item.type == HeadToHeadMatchItemType.H2H) binding.textViewMatchResult.visibility = View.GONE
        else if (item.type is HeadToHeadMatchItemType.Team) {
            binding.textViewMatchResult.visibility = View.VISIBLE
            // The badge is chosen by which side the list's team played, so the same match reads W
            // for one team and L for the other.
            when (item.type.teamId) {
                match.homeTeamId -> {
                    // Checks run in order, home winner first; if neither flag is set, the match
                    // counts as a draw. For example, homeWinner=false and awayWinner=false gives D
                    // for either side.
                    when {
                        match.homeWinner -> {
                            binding.textViewMatchResult.text = context.getString(R.string.w).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_win)
                        }
                        match.awayWinner -> {
                            binding.textViewMatchResult.text = context.getString(R.string.l).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_lose)
                        }
                        else -> {
                            binding.textViewMatchResult.text = context.getString(R.string.d).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_draw)
                        }
                    }
                }
                match.awayTeamId -> {
                    // These are the home branch's outcomes mirrored: a home win is a loss for the
                    // away team, and the reverse.
                    when {
                        match.homeWinner -> {
                            binding.textViewMatchResult.text = context.getString(R.string.l).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_lose)
                        }
                        match.awayWinner -> {
                            binding.textViewMatchResult.text = context.getString(R.string.w).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_win)
                        }
                        else -> {
                            binding.textViewMatchResult.text = context.getString(R.string.d).uppercase(Locale.getDefault())
                            binding.textViewMatchResult.background = ContextCompat.getDrawable(context, R.drawable.background_result_draw)
                        }
                    }
                }
            }
        }
    }
}
