/*
 * Passes a match id straight through to HeadToHeadRepository and returns its Flow of
 * Resource-wrapped H2H lists as is, adding no mapping, filtering or error handling of its own.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.domain

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.H2H
import com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.data.HeadToHeadRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HeadToHeadUseCase @Inject constructor(private val headToHeadRepository: HeadToHeadRepository) {

    suspend fun fetchHeadToHead(matchId: String): Flow<Resource<List<H2H>>> =
        headToHeadRepository.fetchHeadToHead(matchId)
}
