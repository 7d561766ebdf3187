/*
 * Renders a rule row as one text view. create builds the holder from the inflated
 * item_standings_rule layout, and bind replaces the text each time the holder is reused.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.databinding.ItemStandingsRuleBinding
import com.zendenor.futbolverileri.util.extension.inflate

class StandingsRuleViewHolder(
    private val binding: ItemStandingsRuleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StandingListItem.Rule) = binding.run {
        textViewRule.text = item.rule
    }

    companion object {

        fun create(parent: ViewGroup): StandingsRuleViewHolder = StandingsRuleViewHolder(
            parent.inflate(R.layout.item_standings_rule)
        )
    }
}
