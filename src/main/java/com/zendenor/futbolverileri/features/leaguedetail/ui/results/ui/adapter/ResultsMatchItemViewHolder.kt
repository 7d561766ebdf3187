/*
 * Binds one match row with its date, team names, full score and half-time score, and passes row
 * clicks to the callback supplied by the adapter.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemResultsMatchBinding
import com.zendenor.futbolverileri.util.extension.inflate

class ResultsMatchItemViewHolder(
    private val binding: ItemResultsMatchBinding,
    private val onMatchClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(matchItem: ResultsListItem.MatchItem) {
        val match = matchItem.match
        // The listener is replaced on every bind, so a recycled row reports its current match; a
        // null id reaches the callback as an empty string.
        binding.root.setOnClickListener { onMatchClicked(match.id.orEmpty()) }
        // A null date sets the text to null, which clears any date left from the row's previous
        // binding.
        binding.textViewDate.text = match.date?.format("dd.MM.yyyy")
        binding.textViewHome.text = match.homeTeam
        binding.textViewAway.text = match.awayTeam
        binding.textViewScore.text = match.score
        binding.textViewHalfTimeScore.text = binding.root.context.getString(R.string.half_time_score,match.score1h)
    }

    companion object {
        fun create(parent: ViewGroup, onMatchClicked: (String) -> Unit) = ResultsMatchItemViewHolder(parent.inflate(R.layout.item_results_match), onMatchClicked)
    }
}
