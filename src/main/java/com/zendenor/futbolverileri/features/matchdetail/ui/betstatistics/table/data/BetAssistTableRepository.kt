/*
 * Fetches bet assist table data for a match and an over-goals value. getBetAssistList hands the
 * data source call to BaseRepository's apiCall as a lambda, and the caller gets back a Flow of
 * Resource wrapping the nullable response.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponseData
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.data.remote.BetAssistTableDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetAssistTableRepository @Inject constructor(
    private val betAssistTableDataSource: BetAssistTableDataSource
) : BaseRepository() {

    suspend fun getBetAssistList(
        matchId: String,
        overGoals: String
    ): Flow<Resource<BetAssistResponseData?>> {
        // The call is wrapped in a lambda, so apiCall decides when it runs.
        return apiCall {
            betAssistTableDataSource.getBetAssistList(matchId, overGoals)
        }
    }
}
