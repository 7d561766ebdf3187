/*
 * Exposes goal-radar calls as Flows of Resource by wrapping each GoalRadarDataSource call in
 * BaseRepository's apiCall. The check and delete calls read the player id from
 * OneSignalLocalDataSource within the block they pass to apiCall. The repository never stores that
 * id. Callers collect the returned Flow to get the result.
 */
package com.zendenor.futbolverileri.features.goalradar.data.repository

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.goalradar.data.GoalRadarDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GoalRadarRepository @Inject constructor(
    private val goalDataSource: GoalRadarDataSource
) : BaseRepository() {


    suspend fun getGoalRadar(): Flow<Resource<List<GoalRadarResponse>>> {
        return apiCall { goalDataSource.getGoalRadar() }
    }

    suspend fun checkGoalAlertsNotify(): Flow<Resource<Boolean>> {
        return apiCall {
            // The id is fetched inside the block each time, so an id that changes after the
            // repository is created is still picked up.
            val playerId = OneSignalLocalDataSource.getPlayerId()
            goalDataSource.checkGoalAlertsNotify(playerId)
        }
    }

    /**
     * Unlike check and delete, add does no player-id lookup here; the request object, null
     * included, is passed on exactly as the caller built it.
     */
    suspend fun addGoalAlertsNotify(addGoalAlertNotifyRequest: AddGoalAlertNotifyRequest?): Flow<Resource<Boolean>> {
        return apiCall { goalDataSource.addGoalAlertsNotify(addGoalAlertNotifyRequest) }
    }

    suspend fun deleteGoalAlertsNotify(): Flow<Resource<Boolean>> {
        return apiCall {
            val playerId = OneSignalLocalDataSource.getPlayerId()
            goalDataSource.deleteGoalAlertsNotify(playerId)
        }
    }
}
