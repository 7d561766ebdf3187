/*
 * Maps each kind of match event to the exact string that identifies it, and finds a kind again
 * from that string.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

enum class MatchEventType(val value: String) {
    /**
     * The constant's name differs from its string, so lookups match "Break_Start", not the
     * constant name.
     */
    MatchTimelineEveBreakStart(value = "Break_Start"),
    Corner_Kick(value = "Corner_Kick"),
    Free_Kick(value = "Free_Kick"),
    Goal_Kick(value = "Goal_Kick"),
    Injury(value = "Injury"),
    Injury_Return(value = "Injury_Return"),
    Injury_Time_Shown(value = "Injury_Time_Shown"),
    Match_Ended(value = "Match_Ended"),
    Match_Started(value = "Match_Started"),
    Offside(value = "Offside"),
    Penalty_Awarded(value = "Penalty_Awarded"),
    Penalty_Missed(value = "Penalty_Missed"),
    Period_Start(value = "Period_Start"),
    Red_Card(value = "Red_Card"),
    Goal(value = "Goal"),
    Yellow_Card(value = "Yellow_Card"),
    Yellow_Red_Card(value = "Yellow_Red_Card"),
    Score_Change(value = "Score_Change"),
    Shot_Off_Target(value = "Shot_Off_Target"),
    Shot_On_Target(value = "Shot_On_Target"),
    Substitution(value = "Substitution"),
    Video_Assistant_Referee(value = "Video_Assistant_Referee"),
    Video_Assistant_Referee_Over(value = "Video_Assistant_Referee_Over"),
    Throw_In(value = "Throw_In");

    companion object {
        /**
         * Checks every constant in declaration order with a case-sensitive exact comparison and
         * returns the first match, or null when none matches, so "goal" in lower case yields null.
         */
        fun getType(value: String): MatchEventType? {
            return values().find { it.value == value }
        }
    }
}
