/*
 * Gives callers one entry point to two sources: a remote fetch, which apiCall wraps into a flow
 * and mapSuccess turns into the domain LeagueDetail, and local favourite-league calls passed
 * straight to FavoriteLeagueLocalDataSource.
 */
package com.zendenor.futbolverileri.features.leaguedetail.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueDetailMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueDetail
import com.zendenor.futbolverileri.features.leaguedetail.data.local.FavoriteLeagueLocalDataSource
import com.zendenor.futbolverileri.features.leaguedetail.data.remote.LeagueDetailRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * League detail comes from the backend; favourite leagues are kept on the device only.
 */
class LeagueDetailRepository @Inject constructor(
    private val leagueDetailMapper: LeagueDetailMapper,
    private val leagueDetailRemoteDataSource: LeagueDetailRemoteDataSource,
    private val favoriteLeagueLocalDataSource: FavoriteLeagueLocalDataSource
) : BaseRepository() {

    /**
     * apiCall runs the remote request, then mapSuccess applies leagueDetailMapper to produce a
     * flow of LeagueDetail.
     */
    suspend fun fetchLeagueDetail(competitionId: String): Flow<Resource<LeagueDetail>> =
        apiCall { leagueDetailRemoteDataSource.fetchLeagueDetail(competitionId) }
            .mapSuccess { leagueDetailMapper.map(it) }

    /**
     * Favourite changes are local only; no backend call is made.
     */
    fun addFavoriteLeague(leagueId: String) = favoriteLeagueLocalDataSource.addFavoriteLeague(leagueId)

    fun removeFavoriteLeague(leagueId: String) = favoriteLeagueLocalDataSource.removeFavoriteLeague(leagueId)

    /**
     * Each call returns a fresh list parsed from storage, so editing it changes nothing that is
     * saved.
     */
    fun getFavoriteLeagues(): ArrayList<String> = favoriteLeagueLocalDataSource.getFavoriteLeagues()
}
