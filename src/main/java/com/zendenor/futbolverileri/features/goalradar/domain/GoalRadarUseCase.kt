/*
 * Exposes the goal-radar list and the goal-alert notification operations by passing each call
 * straight to GoalRadarRepository and returning the repository's Flow of Resource as is. It holds
 * no state of its own.
 */
package com.zendenor.futbolverileri.features.goalradar.domain

import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.goalradar.data.repository.GoalRadarRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GoalRadarUseCase @Inject constructor(
    private val goalRadarRepository: GoalRadarRepository
) {

    suspend fun getGoalRadar(): Flow<Resource<List<GoalRadarResponse>>> = goalRadarRepository.getGoalRadar()
    suspend fun checkGoalAlertsNotify(): Flow<Resource<Boolean>> = goalRadarRepository.checkGoalAlertsNotify()
    /**
     * Only this operation takes input: the request body is passed through untouched. This method
     * and the check and delete operations each report through a Resource<Boolean>.
     */
    suspend fun addGoalAlertsNotify(addGoalAlertNotifyRequest: AddGoalAlertNotifyRequest): Flow<Resource<Boolean>> =
        goalRadarRepository.addGoalAlertsNotify(addGoalAlertNotifyRequest)
    suspend fun deleteGoalAlertsNotify(): Flow<Resource<Boolean>> = goalRadarRepository.deleteGoalAlertsNotify()
}
