/*
 * Keeps favorite matches both on the server and on the device, and also reads the favorite teams
 * held by a separate team-detail local source. Remote add and remove go through BaseRepository's
 * apiCall and come back as a Flow of Resource<Boolean>. The local calls are plain synchronous
 * pass-throughs. Nothing here keeps the two stores in step, so callers update each side
 * themselves.
 */
package com.zendenor.futbolverileri.common.domain.repository

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.local.FavoriteLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.FavoriteRemoteDataSource
import com.zendenor.futbolverileri.common.data.remote.request.FavoriteAddRequest
import com.zendenor.futbolverileri.common.data.remote.request.RemoveFavoriteRequest
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.teamdetail.data.local.FavoriteTeamLocalDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FavoriteRepository @Inject constructor(
    private val favoriteLocalDataSource: FavoriteLocalDataSource,
    private val favoriteRemoteDataSource: FavoriteRemoteDataSource,
    private val favoriteTeamLocalDataSource: FavoriteTeamLocalDataSource
) : BaseRepository() {

    /**
     * The request is passed to apiCall inside a block, so its outcome reaches the caller only
     * through the returned Flow; the local list is not changed here.
     */
    suspend fun addFavoriteMatch(favoriteAddRequest: FavoriteAddRequest): Flow<Resource<Boolean>> = apiCall {
        favoriteRemoteDataSource.addFavoriteMatch(favoriteAddRequest)
    }

    suspend fun removeFavoriteMatch(removeFavoriteRequest: RemoveFavoriteRequest): Flow<Resource<Boolean>> = apiCall {
        favoriteRemoteDataSource.removeFavoriteMatch(removeFavoriteRequest)
    }

    fun addFavoriteMatchToLocal(matchId : String){
        return favoriteLocalDataSource.addFavoriteMatch(matchId)
    }

    fun removeFavoriteMatchToLocal(matchId : String){
        return favoriteLocalDataSource.removeFavoriteMatch(matchId)
    }

    fun getFavoriteMatchesFromLocal() : ArrayList<String>{
        return favoriteLocalDataSource.getFavoriteMatches()
    }

    /**
     * Team favorites come from FavoriteTeamLocalDataSource, not from the source holding favorite
     * match ids.
     */
    fun getFavoriteTeamsFromLocal() : ArrayList<String>{
        return favoriteTeamLocalDataSource.getFavoriteTeams()
    }
}
