/*
 * Copies one event of a match event period response into the domain v3 MatchEvent, field for
 * field. Only two fields change form: eventType and team hold raw values that are looked up
 * through MatchEventType.getType and TeamType.getType. Every other value passes through as it is,
 * nulls included.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.MatchEventPeriodsEventsResponse
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEvent
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventType
import com.zendenor.futbolverileri.common.domain.model.v3.TeamType
import javax.inject.Inject

class MatchEventMapper @Inject constructor() : Mapper<MatchEventPeriodsEventsResponse, MatchEvent>{
    override fun map(from: MatchEventPeriodsEventsResponse): MatchEvent {
        return MatchEvent(
            matchId = from.matchId,
            providerId = from.providerId,
            provider = from.provider,
            eventType = from.eventType?.let { MatchEventType.getType(it) },
            teamId = from.teamId,
            team = from.team?.let { TeamType.getType(it) },
            periodId = from.periodId,
            timeMin = from.timeMin,
            timeMinSec = from.timeMinSec,
            dateTimeUtc = from.dateTimeUtc,
            playerOnId = from.playerOnId,
            playerOnName = from.playerOnName,
            playerOffId = from.playerOffId,
            playerOffName = from.playerOffName,
            subReason = from.subReason,
            homeScore = from.homeScore,
            awayScore = from.awayScore,
            assistPlayerId = from.assistPlayerId,
            assistPlayerName = from.assistPlayerName,
            cardReason = from.cardReason,
            playerId = from.playerId,
            playerName = from.playerName,
            scorerId = from.scorerId,
            scorerName = from.scorerName,
            type = from.type,
        )

    }
}
