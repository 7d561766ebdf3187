/*
 * Shows the 1, X and 2 odds of a match and reports a tap through a callback that takes no
 * arguments. Because onClick carries no data, each click listener writes the tapped option's id
 * into the matching companion variable, calls onClick and then restores the variable's default
 * name, so the callback can read the chosen id only while it runs.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemSummaryBetBinding
import com.zendenor.futbolverileri.util.extension.inflate

class SummaryBetViewHolder(
    val binding: ItemSummaryBetBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * All instances share these variables; outside a click, each holds its own name as its value.
     */
    companion object {
        var BET_HOME = "BET_HOME"
        var BET_DRAW = "BET_DRAW"
        var BET_AWAY = "BET_AWAY"
        fun create(parent: ViewGroup, onClick: () -> Unit) =
            SummaryBetViewHolder(parent.inflate(R.layout.item_summary_bet), onClick)
    }

    fun bind(bet: SummaryListItem.Bet) {
        // Only ms1Id is checked: when it is the empty string, the whole odds container is hidden,
        // whatever msXId and ms2Id hold.
        binding.betContainer.visibility = if (bet.ms1Id == "") View.GONE else View.VISIBLE

        binding.betHome.textViewOption.text = "1"
        binding.betHome.textViewOdd.text = bet.ms1
        // Each bind replaces the previous listener, so a recycled holder reports the current bet's
        // id and not the one it showed before.
        binding.betContainer.findViewById<View>(R.id.bet_home).setOnClickListener {
            BET_HOME = bet.ms1Id
            onClick()
            BET_HOME = "BET_HOME"
        }

        binding.betDraw.textViewOption.text = "X"
        binding.betDraw.textViewOdd.text = bet.msX
        binding.betContainer.findViewById<View>(R.id.bet_draw).setOnClickListener {
            BET_DRAW = bet.msXId
            onClick()
            BET_DRAW = "BET_DRAW"
        }

        binding.betAway.textViewOption.text = "2"
        binding.betAway.textViewOdd.text = bet.ms2
        binding.betContainer.findViewById<View>(R.id.bet_away).setOnClickListener {
            BET_AWAY = bet.ms2Id
            onClick()
            BET_AWAY = "BET_AWAY"
        }
    }
}
