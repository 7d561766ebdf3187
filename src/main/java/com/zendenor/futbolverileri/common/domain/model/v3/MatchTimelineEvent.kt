/*
 * Describes one timeline entry: its minute, commentary, the optional players involved, the period,
 * the outcome, the team and the event type.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchTimelineEvent(
    val matchTime: Int?,
    val commentary: String,
    val goalScorerName: String?,
    val assistPlayerName: String?,
    val playerName: String?,
    val injuryTimeAnnounced: Int?,
    val playerInName: String?,
    val playerOutName: String?,
    val periodText: String?,
    val description: String?,
    val outcome: String?,
    val team: TeamType?,
    val type: MatchTimelineEventType?
)
