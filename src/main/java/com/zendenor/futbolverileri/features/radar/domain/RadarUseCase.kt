/*
 * Domain entry point for the radar feature. Each method hands back the repository's flow as it is,
 * so its Loading, Success and Error states all come from BaseRepository.apiCall and nothing is
 * added here.
 */
package com.zendenor.futbolverileri.features.radar.domain

import com.zendenor.futbolverileri.common.data.remote.response.IddaaRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.radar.data.repository.RadarRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RadarUseCase @Inject constructor(
    private val radarRepository: RadarRepository
) {
    suspend fun getRadar(): Flow<Resource<List<IddaaRadarResponse>>> = radarRepository.getRadar()

    suspend fun checkBetRadarNotify(): Flow<Resource<Boolean>> = radarRepository.checkBetRadarNotify()

    suspend fun addBetRadarNotify(): Flow<Resource<Boolean>> = radarRepository.addBetRadarNotify()

    suspend fun deleteBetRadarNotify(): Flow<Resource<Boolean>> = radarRepository.deleteBetRadarNotify()
}
