/*
 * Forwards radar requests to SantraService: the radar list, and checking, adding and removing the
 * radar notification. Each method passes its argument along and returns the service's
 * GeneralResponse unchanged, leaving error handling to the repository.
 */
package com.zendenor.futbolverileri.features.radar.data

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.IddaaRadarResponse
import javax.inject.Inject

class RadarDataSource @Inject constructor(private val santraService: SantraService) {

    suspend fun getRadar(): GeneralResponse<List<IddaaRadarResponse>> =
        santraService.getRadarList()

    /**
     * playerId is the push player id that RadarRepository reads from OneSignalLocalDataSource.
     */
    suspend fun checkRadarNotify(playerId: String): GeneralResponse<Boolean> =
        santraService.checkRadarNotify(playerId)

    suspend fun addRadarNotify(request: AddGoalAlertNotifyRequest): GeneralResponse<Boolean> =
        santraService.addRadarNotify(request)

    suspend fun deleteRadarNotify(playerId: String): GeneralResponse<Boolean> =
        santraService.deleteRadarNotify(playerId)
}
