/*
 * Forwards goal-radar requests to SantraService. Each suspend method passes its argument unchanged
 * and returns the service's GeneralResponse as it is. The calls cover fetching goal alerts and
 * checking, adding or removing a goal-alert notification keyed by player id.
 */
package com.zendenor.futbolverileri.features.goalradar.data

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse

import javax.inject.Inject

class GoalRadarDataSource @Inject constructor(private val santraService: SantraService) {

    suspend fun getGoalRadar(): GeneralResponse<List<GoalRadarResponse>> {
        return santraService.getGoalAlerts()
    }

    /**
     * playerId is nullable and is forwarded without any check here; the same holds for delete.
     */
    suspend fun checkGoalAlertsNotify(playerId: String?): GeneralResponse<Boolean> {
        return santraService.checkGoalAlertsNotify(playerId)
    }

    suspend fun addGoalAlertsNotify(addGoalAlertNotifyRequest:AddGoalAlertNotifyRequest?): GeneralResponse<Boolean> {
        return santraService.addGoalAlertsNotify(addGoalAlertNotifyRequest)
    }

    suspend fun deleteGoalAlertsNotify(playerId: String?): GeneralResponse<Boolean> {
        return santraService.deleteGoalAlertsNotify(playerId)
    }
}
