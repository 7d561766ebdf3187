/*
 * Wraps each radar data-source call in BaseRepository.apiCall, which turns a GeneralResponse into
 * a Flow of Resource states. The check and delete calls read the stored push player id, while add
 * sends a default-constructed request.
 */
package com.zendenor.futbolverileri.features.radar.data.repository

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.IddaaRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.radar.data.RadarDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The notify calls identify the device by its stored push player id.
 */
class RadarRepository @Inject constructor(
    private val radarDataSource: RadarDataSource
) : BaseRepository() {

    suspend fun getRadar(): Flow<Resource<List<IddaaRadarResponse>>> =
        apiCall { radarDataSource.getRadar() }

    suspend fun checkBetRadarNotify(): Flow<Resource<Boolean>> =
        apiCall { radarDataSource.checkRadarNotify(OneSignalLocalDataSource.getPlayerId()) }

    suspend fun addBetRadarNotify(): Flow<Resource<Boolean>> =
        apiCall { radarDataSource.addRadarNotify(AddGoalAlertNotifyRequest()) }

    suspend fun deleteBetRadarNotify(): Flow<Resource<Boolean>> =
        apiCall { radarDataSource.deleteRadarNotify(OneSignalLocalDataSource.getPlayerId()) }
}
