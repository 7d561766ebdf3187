/*
 * Pairs a possibly null team name with a raw timeline event response.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.domain.model

import com.zendenor.futbolverileri.common.data.remote.response.TimelineEventResponse

data class TimelineEvent(val teamName: String?, val event: TimelineEventResponse)
