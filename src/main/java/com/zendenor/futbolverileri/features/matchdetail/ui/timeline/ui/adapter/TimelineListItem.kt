/*
 * Holds one timeline row's display data; a null minute or event type leaves that part blank.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter

import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEventType

data class TimelineListItem(
    val matchTime: Int?,
    val eventType: MatchTimelineEventType?,
    val commentary: String
)
