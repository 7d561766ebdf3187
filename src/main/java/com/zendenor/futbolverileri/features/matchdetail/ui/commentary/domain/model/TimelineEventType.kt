/*
 * Defines the string codes for eight timeline event kinds as top-level constants, and a helper
 * that gathers them into one list.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.domain.model

const val TIMELINE_EVENT_TYPE_SCORE_CHANGE = "score_change"
const val TIMELINE_EVENT_TYPE_YELLOW_CARD = "yellow_card"
const val TIMELINE_EVENT_TYPE_RED_CARD = "red_card"
const val TIMELINE_EVENT_TYPE_CORNER_KICK = "corner_kick"
const val TIMELINE_EVENT_TYPE_VIDEO_ASSISTANT_REFEREE = "video_assistant_referee"
const val TIMELINE_EVENT_TYPE_PENALTY_AWARDED = "penalty_awarded"
const val TIMELINE_EVENT_TYPE_PENALTY_MISSED = "penalty_missed"
const val TIMELINE_EVENT_TYPE_SUBSTITUTION = "substitution"

/**
 * Builds a new mutable list on each call, in declaration order, so a caller can edit its copy
 * without affecting other callers; a constant declared above is only returned if it is also added
 * here.
 */
fun getTimelineEventTypes() : ArrayList<String> {
    return arrayListOf(
        TIMELINE_EVENT_TYPE_SCORE_CHANGE,
        TIMELINE_EVENT_TYPE_YELLOW_CARD,
        TIMELINE_EVENT_TYPE_RED_CARD,
        TIMELINE_EVENT_TYPE_CORNER_KICK,
        TIMELINE_EVENT_TYPE_VIDEO_ASSISTANT_REFEREE,
        TIMELINE_EVENT_TYPE_PENALTY_AWARDED,
        TIMELINE_EVENT_TYPE_PENALTY_MISSED,
        TIMELINE_EVENT_TYPE_SUBSTITUTION
    )
}
