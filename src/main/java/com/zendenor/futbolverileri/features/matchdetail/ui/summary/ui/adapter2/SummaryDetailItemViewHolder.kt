/*
 * Renders one labelled row of match details in a RecyclerView. The label is a string resource
 * chosen by the detail type, followed by a colon. The value is shown as given, except for the date
 * type, which is parsed by a parser shared in the companion object and reformatted for display. A
 * date that fails to parse is shown as empty text. Adapters call create to inflate the row and
 * then bind for each item.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.MatchDetail
import com.zendenor.futbolverileri.databinding.ItemSummaryDetailItemBinding
import com.zendenor.futbolverileri.util.extension.format
import com.zendenor.futbolverileri.util.extension.inflate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SummaryDetailItemViewHolder(
    private val binding: ItemSummaryDetailItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SummaryListItem.DetailItem) {
        with(binding.root.context) {
            // The when has no else branch and is used as an expression, so adding a new
            // MatchDetailObjectType stops compilation until a label is added here.
            binding.textViewKey.text = StringBuilder().append(
                    when (item.detail.type) {
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.Date -> getString(R.string.date)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.Competition -> getString(R.string.competition)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.Venue -> getString(R.string.venue)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.VenueLocation -> getString(R.string.venue_location)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.Referee -> getString(R.string.referee)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.VARReferee -> getString(R.string.var_referee)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.AssistantReferees -> getString(R.string.assistant_referees)
                        MatchDetail.MatchDetailObject.MatchDetailObjectType.Tv -> getString(R.string.tv)
                    }
                ).append(":").toString()
            binding.textViewValue.text = if (item.detail.type == MatchDetail.MatchDetailObject.MatchDetailObjectType.Date) {
                // runCatching turns a parse failure into null, and orEmpty then shows an empty
                // string, for example for a value without the time part or without the trailing
                // literal Z.
                runCatching { dateParser.parse(item.detail.value) }.getOrNull()
                    ?.let {
                        // The value is read as UTC and shown in the default zone, daylight saving
                        // included: at UTC+3, 14:00 is shown as 17:00.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = it.time
                        // The format extension from util renders the day without padding, a short
                        // month name, a four-digit year and a 24-hour time.
                        calendar.time.format("d MMM yyyy HH:mm")
                    }
                    .orEmpty()
            } else {
                item.detail.value
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SummaryDetailItemViewHolder = SummaryDetailItemViewHolder(
            parent.inflate(R.layout.item_summary_detail_item)
        )
        /**
         * The quoted 'Z' is matched as a literal rather than read as an offset, so setting UTC is
         * what makes the text count as UTC; SimpleDateFormat keeps mutable state, so this shared
         * instance depends on bind running on one thread.
         */
        private val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
