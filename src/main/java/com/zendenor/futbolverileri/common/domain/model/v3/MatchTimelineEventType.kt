/*
 * Lists the kinds of timeline event, each keyed by the snake_case string it is parsed from.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

enum class MatchTimelineEventType(val value: String) {
    BreakStart("break_start"),
    CornerKick("corner_kick"),
    FreeKick("free_kick"),
    GoalKick("goal_kick"),
    Injury("injury"),
    InjuryReturn("injury_return"),
    InjuryTimeShown("injury_time_shown"),
    MatchEnded("match_ended"),
    MatchStarted("match_started"),
    Offside("offside"),
    PenaltyAwarded("penalty_awarded"),
    PenaltyMissed("penalty_missed"),
    PeriodStart("period_start"),
    RedCard("red_card"),
    YellowCard("yellow_card"),
    /**
     * Has its own key, separate from red_card and yellow_card, and the lookup never maps one of
     * these to another.
     */
    YellowRedCard("yellow_red_card"),
    ScoreChange("score_change"),
    ShotOffTarget("shot_off_target"),
    ShotOnTarget("shot_on_target"),
    Substitution("substitution"),
    VideoAssistantReferee("video_assistant_referee"),
    VideoAssistantRefereeOver("video_assistant_referee_over"),
    ThrowIn("throw_in");

    companion object {
        /**
         * Needs an exact, case-sensitive match, unlike MatchStatus.getType, so unknown or
         * differently cased text such as "Red_Card" returns null rather than a default.
         */
        fun getType(value: String) = MatchTimelineEventType.values().find { it.value == value }
    }
}
