/*
 * Loads one league's standings for one season. BaseRepository.apiCall wraps the remote data
 * source's response into a flow of Resource. Only a success is reshaped: the table mapped by
 * LeagueStandingMapper is paired with the response's rule.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueStandingMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueStandingsWithRule
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data.remote.StandingsRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state of its own, so calls for different league and season ids share nothing but the
 * two injected dependencies.
 */
class StandingsRepository @Inject constructor(
    private val standingMapper: LeagueStandingMapper,
    private val standingsRemoteDataSource: StandingsRemoteDataSource
) : BaseRepository() {

    /**
     * The league table is the first group of the response; a response without groups maps to
     * standings whose rows are null.
     */
    suspend fun fetchStandings(
        leagueId: String,
        seasonId: String
    ): Flow<Resource<LeagueStandingsWithRule>> =
        apiCall { standingsRemoteDataSource.fetchStandings(leagueId, seasonId) }
            .mapSuccess { LeagueStandingsWithRule(standingMapper.map(it.groups?.firstOrNull()), it.rule) }
}
