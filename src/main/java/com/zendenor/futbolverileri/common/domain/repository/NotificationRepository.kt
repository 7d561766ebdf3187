/*
 * Sets the rules for notification settings per match and per team. Adding or deleting a match
 * subscription, or adding a team one, reports success as Resource<Boolean>. Both getters return
 * MatchNotificationPreferences, the same type used for matches and teams.
 */
package com.zendenor.futbolverileri.common.domain.repository

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import kotlinx.coroutines.flow.Flow

interface NotificationRepository  {

    suspend fun addMatchNotification(matchId: String, preferences: MatchNotificationPreferences): Flow<Resource<Boolean>>

    suspend fun deleteMatchNotification(matchId: String): Flow<Resource<Boolean>>

    /**
     * Unlike the match variant, a team subscription takes a team id and a uuid alongside the
     * preferences.
     */
    suspend fun addTeamNotification(
        request: MatchNotificationPreferences,
        teamId: String,
        uuid: String
    ): Flow<Resource<Boolean>>

    suspend fun getMatchNotificationPreferences(matchId: String): Flow<Resource<MatchNotificationPreferences>>

    suspend fun getTeamNotificationPreferences(matchId: String): Flow<Resource<MatchNotificationPreferences>>

}
