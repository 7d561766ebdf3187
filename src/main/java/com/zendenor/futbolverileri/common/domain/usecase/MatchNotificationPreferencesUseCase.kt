/*
 * Forwards per-match and per-team notification preference calls to the notification repository and
 * returns its Resource flows unchanged. The class keeps no state of its own. Match preferences are
 * keyed by match id alone. Adding a team notification takes the preferences plus a team id and a
 * uuid.
 */
package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.repository.NotificationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MatchNotificationPreferencesUseCase
@Inject constructor(private val notificationRepository: NotificationRepository) {
    suspend fun addMatchNotification(
        matchId: String,
        preferences: MatchNotificationPreferences,
    ): Flow<Resource<Boolean>> {
        return notificationRepository.addMatchNotification(matchId, preferences)
    }

    suspend fun deleteMatchNotification(matchId: String): Flow<Resource<Boolean>> {
        return notificationRepository.deleteMatchNotification(matchId)
    }

    suspend fun getMatchNotificationPreferences(matchId: String): Flow<Resource<MatchNotificationPreferences>> {
        return notificationRepository.getMatchNotificationPreferences(matchId)
    }

    suspend fun addTeamNotification(
        request: MatchNotificationPreferences,
        teamId: String,
        uuid: String,
    ): Flow<Resource<Boolean>> {
        // The arguments keep the same order as this method's parameters: request, then teamId,
        // then uuid.
        return notificationRepository.addTeamNotification(request, teamId, uuid)
    }

    suspend fun getTeamNotificationPreferences(matchId: String): Flow<Resource<MatchNotificationPreferences>> {
        // The value is passed unchanged to the team preference lookup, not to the match preference
        // lookup.
        return notificationRepository.getTeamNotificationPreferences(matchId)
    }

}
