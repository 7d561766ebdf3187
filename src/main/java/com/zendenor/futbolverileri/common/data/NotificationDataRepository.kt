/*
 * Bridges the domain notification repository to the remote service: each method wraps one service
 * call in the base class's apiCall, which yields a Flow of Resource. Add methods turn the domain
 * preferences into a positional MatchNotificationPreferencesRemote. Every call tags the request
 * with the player id read at call time from OneSignalLocalDataSource, and add methods also send
 * its push token. Read methods map the remote payload to the domain model through the injected
 * mapper inside mapSuccess.
 */
package com.zendenor.futbolverileri.common.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.MatchNotificationPreferencesRemote
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchNotificationPreferencesMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.repository.NotificationRepository
import com.zendenor.futbolverileri.util.extension.mapSuccess

import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own beyond the service and mapper; device identity always comes from the
 * static local data source on each call.
 */
class NotificationDataRepository(
    private val santraService: SantraService,
    private val notificationPreferencesMapper: MatchNotificationPreferencesMapper,
) : BaseRepository(), NotificationRepository {

    /**
     * The request is built by position, so the argument order must match the remote class's
     * constructor exactly. Here the slot after stoppageTime and the slot after the push token get
     * empty strings, while the slot before the push token carries matchId; addTeamNotification
     * fills those three slots with teamId, teamId and uuid instead.
     */
    override suspend fun addMatchNotification(
        matchId: String,
        preferences: MatchNotificationPreferences,
    ): Flow<Resource<Boolean>> {
        return apiCall {
            santraService.addMatchNotification(
                MatchNotificationPreferencesRemote(
                    "Santra",
                    "ANDROID",
                    preferences.corner,
                    preferences.goal,
                    0,
                    preferences.kickoff,
                    preferences.lineups,
                    preferences.penalty,
                    "Santra",
                    OneSignalLocalDataSource.getPlayerId(),
                    preferences.redCard,
                    preferences.reminder,
                    preferences.resultFt,
                    preferences.resultHt,
                    preferences.stoppageTime,
                    "",
                    matchId,
                    OneSignalLocalDataSource.getPushToken(),
                    "",
                    preferences.videoAssistantReferee,
                    preferences.yellowCard,
                )
            )
        }
    }

    /**
     * Deleting needs no preferences: the service receives only a map pairing this device's player
     * id with the match id.
     */
    override suspend fun deleteMatchNotification(matchId: String): Flow<Resource<Boolean>> {
        return apiCall {
            santraService.deleteMatchNotification(
                mapOf(
                    "playerId" to OneSignalLocalDataSource.getPlayerId(),
                    "matchId" to matchId
                )
            )
        }
    }

    /**
     * The lookup is keyed by match id plus the current player id, so another device's preferences
     * for the same match are not returned.
     */
    override suspend fun getMatchNotificationPreferences(
        matchId: String
    ): Flow<Resource<MatchNotificationPreferences>> {
        return apiCall {
            santraService.getMatchNotificationPreferences(
                matchId,
                OneSignalLocalDataSource.getPlayerId()
            )
        }.mapSuccess {
            notificationPreferencesMapper.map(it)
        }
    }

    /**
     * Shares the match request layout, but teamId fills both the slot after stoppageTime and the
     * slot that holds matchId in addMatchNotification, and uuid goes after the push token.
     */
    override suspend fun addTeamNotification(
        preferences: MatchNotificationPreferences,
        teamId: String,
        uuid: String
    ): Flow<Resource<Boolean>> {
        return apiCall {
            santraService.addTeamNotification(
                MatchNotificationPreferencesRemote(
                    "Santra",
                    "ANDROID",
                    preferences.corner,
                    preferences.goal,
                    0,
                    preferences.kickoff,
                    preferences.lineups,
                    preferences.penalty,
                    "Santra",
                    OneSignalLocalDataSource.getPlayerId(),
                    preferences.redCard,
                    preferences.reminder,
                    preferences.resultFt,
                    preferences.resultHt,
                    preferences.stoppageTime,
                    teamId,
                    teamId,
                    OneSignalLocalDataSource.getPushToken(),
                    uuid,
                    preferences.videoAssistantReferee,
                    preferences.yellowCard,
                )
            )
        }
    }

    /**
     * The parameter named matchId is passed straight through as the first id to the team endpoint,
     * with the player id, and the result goes through the same mapper as match preferences.
     */
    override suspend fun getTeamNotificationPreferences(matchId: String): Flow<Resource<MatchNotificationPreferences>> {
        return apiCall {
            santraService.getTeamNotificationPreferences(
                matchId,
                OneSignalLocalDataSource.getPlayerId()
            )
        }.mapSuccess {
            notificationPreferencesMapper.map(it)
        }
    }
}
