/*
 * Fetches a match's bet event by its id from the remote data source and turns the response flow's
 * success data into just the event.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.BetEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.data.remote.BetRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetRepository @Inject constructor(private val betRemoteDataSource: BetRemoteDataSource) :
    BaseRepository() {

    /**
     * apiCall, from BaseRepository, wraps the remote call into a Resource flow, and mapSuccess
     * then keeps only the response's event.
     */
    suspend fun fetchBet(matchId: String): Flow<Resource<BetEvent>> =
        apiCall { betRemoteDataSource.fetchBet(matchId) }.mapSuccess { it.event }
}
