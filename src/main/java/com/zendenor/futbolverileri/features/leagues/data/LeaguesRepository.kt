/*
 * Builds the leagues screen's data from two remote calls, the popular leagues and the league
 * areas. Each call is wrapped by apiCall and mapped to domain models on success. The two flows are
 * combined, so each new emission of either one runs merge again with the latest value of the
 * other. merge reads the favourite ids from local storage to pick the favourites. An error beats
 * loading, and a success needs both sides to have succeeded.
 */
package com.zendenor.futbolverileri.features.leagues.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueAreaMapper
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueArea
import com.zendenor.futbolverileri.features.leaguedetail.data.local.FavoriteLeagueLocalDataSource
import com.zendenor.futbolverileri.features.leagues.data.remote.LeaguesRemoteDataSource
import com.zendenor.futbolverileri.features.leagues.domain.v3.Leagues
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LeaguesRepository @Inject constructor(
    private val leagueMapper: LeagueMapper,
    private val leagueAreaMapper: LeagueAreaMapper,
    private val leaguesRemoteDataSource: LeaguesRemoteDataSource,
    private val favoriteLeagueLocalDataSource: FavoriteLeagueLocalDataSource
) : BaseRepository() {

    /**
     * Fetches the popular leagues and the countries with their leagues. The favourites are the
     * leagues among them whose ids are stored as favourite on the device.
     */
    suspend fun fetchLeagues(): Flow<Resource<Leagues>> {
        val popular = apiCall { leaguesRemoteDataSource.fetchPopularLeagues() }
            .mapSuccess { list -> list.map { leagueMapper.map(it) } }
        val areas = apiCall { leaguesRemoteDataSource.fetchLeagueAreas() }
            .mapSuccess { list -> list.map { leagueAreaMapper.map(it) } }
        // combine calls merge only after each flow has emitted once. After that, a Loading from
        // one side turns the merged result back to Loading.
        return popular.combine(areas) { popularResource, areasResource ->
            merge(popularResource, areasResource)
        }
    }

    private fun merge(
        popular: Resource<List<League>>,
        areas: Resource<List<LeagueArea>>
    ): Resource<Leagues> = when {
        // When both sides failed, the popular side's error is the one passed on.
        popular is Resource.Error -> popular
        areas is Resource.Error -> areas
        popular is Resource.Success && areas is Resource.Success -> {
            // Read on every successful merge, so a change to the stored favourites shows up the
            // next time either flow emits.
            val favoriteIds = favoriteLeagueLocalDataSource.getFavoriteLeagues()
            // A league listed both as popular and under its country is found twice. distinctBy
            // keeps the first copy, the popular one, because popular comes first. Example: popular
            // [A], areas [[A, B]], favourites {A, B} gives [A, B].
            val favorite = (popular.data + areas.data.flatMap { it.leagues })
                .filter { it.id in favoriteIds }
                .distinctBy { it.id }
            // The popular and area lists pass through unfiltered; only favorite is derived.
            Resource.Success(Leagues(popular.data, areas.data, favorite))
        }
        else -> Resource.Loading
    }
}
