/*
 * Sits between the view model and RefereeRepository: it passes a match id through and returns the
 * repository's Flow of Resource states for that match's referee data, adding no logic of its own.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.domain

import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.data.RefereeRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RefereeUseCase @Inject constructor(private val refereeRepository: RefereeRepository) {
    suspend fun fetchReferee(matchId: Int): Flow<Resource<RefereeResponse>> = refereeRepository.fetchReferee(matchId)
}
