/*
 * Binds a period header row in the summary timeline, showing the period's name and its score.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import com.zendenor.futbolverileri.databinding.ItemEventsHeaderBinding
import com.zendenor.futbolverileri.util.extension.inflate

class SummaryTimelinePeriodViewHolder(private val binding: ItemEventsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SummaryTimelinePeriodViewHolder =
            SummaryTimelinePeriodViewHolder(parent.inflate(R.layout.item_events_header))
    }

    /**
     * Both fields are written on every bind, with empty text for nulls, so a recycled header never
     * keeps the previous period's name or score.
     */
    fun bind(event: MatchEventPeriodV2) = with(binding) {
        textViewTime.text = event.name ?: ""
        textViewHalfTimeScore.text = event.score ?: ""
    }
}
