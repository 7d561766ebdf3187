/*
 * Maps event types to drawable resource ids through two parallel extension functions, one on
 * MatchTimelineEventType and one on MatchEventType. TimelineViewHolder uses the timeline variant
 * and passes the result straight to setImageResource, where 0 leaves the row without an icon.
 * Several types share one drawable, so an icon alone does not always identify its event.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter

import androidx.annotation.DrawableRes
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventType
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventType.*
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEventType
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEventType.*

@DrawableRes
fun MatchTimelineEventType.getIconRes(): Int {
    // Unlisted types return 0, meaning no icon.
    return when (this) {
        ScoreChange -> R.drawable.ic_ball
        PenaltyAwarded -> R.drawable.ic_penalty_awarded
        PenaltyMissed -> R.drawable.ic_penalty_missed
        RedCard -> R.drawable.ic_red_card
        YellowCard -> R.drawable.ic_yellow_card
        YellowRedCard -> R.drawable.ic_yellow_red_card
        // Match start, match end, break start and period start all share the whistle icon.
        MatchStarted -> R.drawable.ic_whistle
        MatchEnded -> R.drawable.ic_whistle
        BreakStart -> R.drawable.ic_whistle
        PeriodStart -> R.drawable.ic_whistle
        InjuryTimeShown -> R.drawable.ic_injury_time_shown
        VideoAssistantReferee -> R.drawable.ic_video_assistant_referee
        // A referee video review and its end use the same drawable.
        VideoAssistantRefereeOver -> R.drawable.ic_video_assistant_referee
        CornerKick -> R.drawable.ic_corner
        // Both enums are star-imported and both declare Substitution and Offside, so these names
        // must be qualified to avoid ambiguity.
        MatchTimelineEventType.Substitution -> R.drawable.ic_substitution
        MatchTimelineEventType.Offside -> R.drawable.ic_offside
        else -> 0
    }
}

@DrawableRes
fun MatchEventType.getIconRes(): Int {
    // Unlike the timeline variant, Goal and Score_Change both map to the ball, there is no
    // break-start case, and any unlisted value falls through to 0.
    return when (this) {
        Goal, Score_Change -> R.drawable.ic_ball
        Penalty_Awarded -> R.drawable.ic_penalty_awarded
        Penalty_Missed -> R.drawable.ic_penalty_missed
        Red_Card -> R.drawable.ic_red_card
        Yellow_Card -> R.drawable.ic_yellow_card
        Yellow_Red_Card -> R.drawable.ic_yellow_red_card
        Match_Started -> R.drawable.ic_whistle
        Match_Ended -> R.drawable.ic_whistle
        Period_Start -> R.drawable.ic_whistle
        Injury_Time_Shown -> R.drawable.ic_injury_time_shown
        Video_Assistant_Referee -> R.drawable.ic_video_assistant_referee
        Video_Assistant_Referee_Over -> R.drawable.ic_video_assistant_referee
        Corner_Kick -> R.drawable.ic_corner
        MatchEventType.Substitution -> R.drawable.ic_substitution
        MatchEventType.Offside -> R.drawable.ic_offside
        else -> 0
    }
}
