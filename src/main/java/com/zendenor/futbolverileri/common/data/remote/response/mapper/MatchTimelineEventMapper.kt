/*
 * Copies a remote timeline event into a MatchTimelineEvent field by field. The raw team and type
 * values go through the getType lookups of TeamType and MatchTimelineEventType.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimelineEventRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEvent
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEventType
import com.zendenor.futbolverileri.common.domain.model.v3.TeamType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchTimelineEventMapper @Inject constructor() :
    Mapper<MatchTimelineEventRemote, MatchTimelineEvent> {
    override fun map(from: MatchTimelineEventRemote): MatchTimelineEvent {
        // Only commentary gets a default, an empty string; every other text field keeps its null.
        // team and type stay null when the remote value is null, and otherwise hold whatever the
        // matching getType returns for that value.
        return MatchTimelineEvent(
            matchTime = from.matchTime,
            commentary = from.commentary ?: "",
            goalScorerName = from.goalScorerName,
            assistPlayerName = from.assistPlayerName,
            playerName = from.playerName,
            injuryTimeAnnounced = from.injuryTimeAnnounced,
            playerInName = from.playerInName,
            playerOutName = from.playerOutName,
            periodText = from.periodText,
            description = from.description,
            outcome = from.outcome,
            team = from.team?.let { TeamType.getType(it) },
            type = from.type?.let { MatchTimelineEventType.getType(it) }
        )
    }
}
