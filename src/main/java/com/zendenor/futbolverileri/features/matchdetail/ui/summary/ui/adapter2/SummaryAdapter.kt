/*
 * Renders a match summary as a RecyclerView list of mixed SummaryListItem rows, diffed by
 * ListAdapter through the Callback object. getItemViewType turns each item into one of nine
 * integer codes, onCreateViewHolder turns a code into its view holder, and onBindViewHolder casts
 * the item at the same position back to the type that holder expects, so the three mappings must
 * stay in step. The Glide RequestManager goes only to the missing-player holders, and the two
 * click callbacks go only to the bet and live-visualization holders. Bet and stats rows also look
 * one position ahead through getItemOrNull to decide whether to show their bottom spacer.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEventType
import com.bumptech.glide.RequestManager

class SummaryAdapter(
    private val requestManager: RequestManager,
    private val onBetClicked: () -> Unit,
    private val onStartStopClicked: () -> Unit
    ) : ListAdapter<SummaryListItem, RecyclerView.ViewHolder>(Callback) {
    /**
     * The codes are only compared inside this adapter, so they just need to be distinct;
     * MatchEventHeader shares the period code with some timeline events.
     */
    companion object {
        private const val VIEW_TYPE_BET = 0
        private const val VIEW_TYPE_STATS = 1
        private const val VIEW_TYPE_LIVE_MATCH_VISUALIZATION = 2
        private const val VIEW_TYPE_TIMELINE_PERIOD = 3
        private const val VIEW_TYPE_TIMELINE_OTHER = 4
        private const val VIEW_TYPE_DETAIL_HEADER = 5
        private const val VIEW_TYPE_DETAIL_ITEM = 6
        private const val VIEW_TYPE_MISSING_PLAYER_HEADER = 7
        private const val VIEW_TYPE_MISSING_PLAYER_ITEM = 8
    }

    override fun getItemViewType(position: Int) : Int {
        return when (val item = getItem(position)) {
            is SummaryListItem.Bet -> VIEW_TYPE_BET
            is SummaryListItem.Stats -> VIEW_TYPE_STATS
            is SummaryListItem.LiveMatchVisualization -> VIEW_TYPE_LIVE_MATCH_VISUALIZATION
            is SummaryListItem.TimelineEvent -> {
                // Timeline events are split by event type: match start, match end, period start
                // and break start use the period layout, and every other type uses the generic
                // one.
                when (item.event.type) {
                    MatchTimelineEventType.MatchStarted,
                    MatchTimelineEventType.MatchEnded,
                    MatchTimelineEventType.PeriodStart,
                    MatchTimelineEventType.BreakStart -> VIEW_TYPE_TIMELINE_PERIOD
                    else -> VIEW_TYPE_TIMELINE_OTHER
                }
            }
            is SummaryListItem.DetailHeader -> VIEW_TYPE_DETAIL_HEADER
            is SummaryListItem.DetailItem -> VIEW_TYPE_DETAIL_ITEM
            is SummaryListItem.MissingPlayerHeader -> VIEW_TYPE_MISSING_PLAYER_HEADER
            is SummaryListItem.MissingPlayerItem -> VIEW_TYPE_MISSING_PLAYER_ITEM
            is SummaryListItem.MatchEventHeader -> VIEW_TYPE_TIMELINE_PERIOD
            else -> VIEW_TYPE_TIMELINE_OTHER
        }
    }

    /**
     * Only codes 0 to 8 come from getItemViewType; any other code throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            VIEW_TYPE_BET -> SummaryBetViewHolder.create(parent, onBetClicked)
            VIEW_TYPE_STATS -> SummaryStatsViewHolder.create(parent)
            VIEW_TYPE_LIVE_MATCH_VISUALIZATION -> SummaryLiveMatchVisualizationViewHolder.create(parent, onStartStopClicked)
            VIEW_TYPE_TIMELINE_PERIOD -> SummaryTimelinePeriodViewHolder.create(parent)
            VIEW_TYPE_TIMELINE_OTHER -> SummaryTimelineOtherViewHolder.create(parent)
            VIEW_TYPE_DETAIL_HEADER -> SummaryDetailHeaderViewHolder.create(parent)
            VIEW_TYPE_DETAIL_ITEM -> SummaryDetailItemViewHolder.create(parent)
            VIEW_TYPE_MISSING_PLAYER_HEADER -> SummaryMissingPlayerHeaderViewHolder.create(parent, requestManager)
            VIEW_TYPE_MISSING_PLAYER_ITEM -> SummaryMissingPlayerItemViewHolder.create(parent, requestManager)
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }

    /**
     * Each branch casts getItem(position) to the item type its holder renders, so a change to the
     * view-type mapping has to be matched here, or the cast throws ClassCastException at bind
     * time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SummaryBetViewHolder -> {
                holder.bind(getItem(position) as SummaryListItem.Bet)
                // The spacer shows when the next row is Stats or a TimelineEvent; on the last row
                // getItemOrNull returns null, both is-checks fail and the spacer is GONE.
                if (getItemOrNull(position + 1).let { it is SummaryListItem.Stats || (it is SummaryListItem.TimelineEvent) })  {
                    holder.binding.viewSpace.visibility = View.VISIBLE
                } else {
                    holder.binding.viewSpace.visibility = View.GONE
                }
            }
            is SummaryStatsViewHolder -> {
                holder.bind(getItem(position) as SummaryListItem.Stats)
                // A stats row keeps its spacer only when a TimelineEvent row follows it.
                if (getItemOrNull(position + 1).let { it is SummaryListItem.TimelineEvent }) {
                    holder.binding.viewSpace.visibility = View.VISIBLE
                } else {
                    holder.binding.viewSpace.visibility = View.GONE
                }
            }
            is SummaryLiveMatchVisualizationViewHolder -> holder.bind(getItem(position) as SummaryListItem.LiveMatchVisualization)
            is SummaryTimelinePeriodViewHolder -> holder.bind((getItem(position) as SummaryListItem.MatchEventHeader).event)
            is SummaryTimelineOtherViewHolder -> holder.bind((getItem(position) as SummaryListItem.MatchEvent).event)
            is SummaryDetailHeaderViewHolder -> {}
            is SummaryDetailItemViewHolder -> holder.bind(getItem(position) as SummaryListItem.DetailItem)
            is SummaryMissingPlayerHeaderViewHolder -> holder.bind(getItem(position) as SummaryListItem.MissingPlayerHeader)
            is SummaryMissingPlayerItemViewHolder -> holder.bind(getItem(position) as SummaryListItem.MissingPlayerItem)
            else -> throw IllegalStateException("Unknown viewHolder: ${holder::class.java.simpleName}")
        }
    }

    /**
     * Only the upper bound is checked: in a 3-item list, position 3 is not below itemCount 3, so
     * the method returns null instead of letting getItem throw IndexOutOfBoundsException. Callers
     * pass position + 1, so the position is never negative.
     */
    private fun getItemOrNull(position: Int): SummaryListItem? {
        return if (position < itemCount) getItem(position) else null
    }
}
