/*
 * Fills one timeline row for a match event. The row has mirrored home and away columns and a
 * shared minute label. bind derives a main title and an optional subtitle from the event type,
 * then picks a side from the event's team. It shows that side's text and icon views, hides the
 * other side's, and writes the title, subtitle, icon and minute. Because RecyclerView reuses
 * holders, every bind sets all visibilities explicitly instead of relying on the previous row's
 * state.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEvent
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventType
import com.zendenor.futbolverileri.common.domain.model.v3.TeamType
import com.zendenor.futbolverileri.databinding.ItemSummaryTimelineOtherBinding
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter.getIconRes
import com.zendenor.futbolverileri.util.extension.inflate

class SummaryTimelineOtherViewHolder(private val binding: ItemSummaryTimelineOtherBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Builds a holder from the item_summary_timeline_other layout inflated against the given
         * parent.
         */
        fun create(parent: ViewGroup): SummaryTimelineOtherViewHolder =
            SummaryTimelineOtherViewHolder(parent.inflate(R.layout.item_summary_timeline_other))
    }

    fun bind(event: MatchEvent) = with(binding) {
        val context = root.context
        val eventType = event.eventType

        // 1. Ana Başlık (Main Title)
        val mainTitle = when (eventType) {
            // Player-based events fall back to an empty title when the name is null, and event
            // types not listed here also get an empty title.
            MatchEventType.Goal -> event.scorerName ?: ""
            MatchEventType.Red_Card, MatchEventType.Yellow_Card, MatchEventType.Yellow_Red_Card -> event.playerName ?: ""
            MatchEventType.Substitution -> event.playerOnName ?: "" // Ana başlık giren oyuncu
            // VAR and the two penalty events use a fixed string resource rather than a player
            // name.
            MatchEventType.Video_Assistant_Referee -> context.getString(R.string.pref_video_assistant_referee)
            MatchEventType.Penalty_Awarded -> context.getString(R.string.penalty_awarded)
            MatchEventType.Penalty_Missed -> context.getString(R.string.penalty_missed)
            else -> ""
        }

        // 2. Alt Başlık (Sub Title - Event Details)
        val subTitle = when (eventType) {
            // Only goals and substitutions can yield a subtitle; a null here later hides the
            // subtitle view, so a goal with no assist shows just the scorer.
            MatchEventType.Goal -> event.assistPlayerName
            MatchEventType.Substitution -> event.playerOffName // Alt başlık çıkan oyuncu
            else -> null
        }

        // A missing team becomes an empty string before the comparison, so any value not equal to
        // TeamType.home is drawn on the away side.
        val isHomeTeam = (event.team ?: "") == TeamType.home

        // Görünürlük Ayarları (Home vs Away)
        val mainTitleView: AppCompatTextView
        val subTitleView: AppCompatTextView
        val iconView: AppCompatImageView

        // Both branches set all six views because a recycled holder may still show the opposite
        // side from its last bind.
        if (isHomeTeam) {
            textViewAwaySubTitle.visibility = View.GONE
            textViewAwayMainTitle.visibility = View.GONE
            imageViewAwayEventType.visibility = View.GONE

            textViewHomeSubTitle.visibility = View.VISIBLE
            textViewHomeMainTitle.visibility = View.VISIBLE
            imageViewHomeEventType.visibility = View.VISIBLE

            mainTitleView = textViewHomeMainTitle
            subTitleView = textViewHomeSubTitle
            iconView = imageViewHomeEventType
        } else {
            textViewAwaySubTitle.visibility = View.VISIBLE
            textViewAwayMainTitle.visibility = View.VISIBLE
            imageViewAwayEventType.visibility = View.VISIBLE

            textViewHomeSubTitle.visibility = View.GONE
            textViewHomeMainTitle.visibility = View.GONE
            imageViewHomeEventType.visibility = View.GONE

            mainTitleView = textViewAwayMainTitle
            subTitleView = textViewAwaySubTitle
            iconView = imageViewAwayEventType
        }

        // Verileri Bas
        mainTitleView.text = mainTitle

        // This runs after the side switch on purpose: it overrides the VISIBLE set above when
        // there is no subtitle.
        subTitleView.visibility = if (subTitle != null) View.VISIBLE else View.GONE
        subTitleView.text = subTitle ?: ""

        // Ikon Ayarla
        iconView.setImageResource(eventType?.getIconRes() ?: 0)

        // Zaman Ayarla
        // Dakika null ise boş metin kullanılır
        val timeText = event.timeMin?.toString() ?: ""
        // For example, timeMin 45 shows "45'", and a null minute shows only the apostrophe.
        textViewEventTime.text = "$timeText'"
    }
}
