/*
 * Gives callers the bet tips of one match, looked up by its id, and the general iddaa tip list,
 * which needs no argument. Both are returned as flows of Resource.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bettips.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.data.remote.response.v3.BetTips
import com.zendenor.futbolverileri.common.data.remote.response.v3.IddaaTipsRemote
import com.zendenor.futbolverileri.features.matchdetail.ui.bettips.data.remote.BetTipDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BetTipRepository @Inject constructor(
    private val betTipDataSource: BetTipDataSource
) : BaseRepository() {

    suspend fun getBetTips(
        matchId: String
    ): Flow<Resource<List<BetTips>?>> {
        // apiCall from BaseRepository wraps the data source's GeneralResponse request and returns
        // the result as a Flow of Resource.
        return apiCall { betTipDataSource.getBetTips(matchId) }
    }

    suspend fun getIddaaTips(): Flow<Resource<List<IddaaTipsRemote>?>> {
        // Calls the no-argument getBetTips overload, which fetches the general iddaa list, not the
        // tips of a match.
        return apiCall { betTipDataSource.getBetTips() }
    }
}
