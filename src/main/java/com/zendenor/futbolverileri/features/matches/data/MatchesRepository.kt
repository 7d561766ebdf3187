/*
 * Fetches the matches screen's data for one day: matches grouped by league, per-match stats for
 * the same day, and a banner ad for a screen name. Each request goes through apiCall into a flow
 * of Resource. Only the league list is mapped to domain League objects; the other two pass through
 * as responses.
 */
package com.zendenor.futbolverileri.features.matches.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.AdsResponse
import com.zendenor.futbolverileri.common.data.remote.response.StatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueMapper
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.features.matches.data.remote.MatchesRemoteDataSource
import com.zendenor.futbolverileri.util.extension.format
import com.zendenor.futbolverileri.util.extension.mapSuccess
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The day is sent to the backend as "yyyy-MM-dd" in the device's time zone.
 */
class MatchesRepository @Inject constructor(
    private val leagueMapper: LeagueMapper,
    private val matchesRemoteDataSource: MatchesRemoteDataSource
) : BaseRepository() {

    /**
     * Each response league is mapped on its own, so the list keeps the backend's order and size.
     */
    suspend fun fetchMatchesByLeague(date: Date): Flow<Resource<List<League>>> =
        apiCall { matchesRemoteDataSource.fetchMatchesByDate(date.format(DATE_PATTERN)) }
            .mapSuccess { leagues -> leagues.map { leagueMapper.map(it) } }

    /**
     * Uses the same day format as fetchMatchesByLeague, so both calls ask for the same day.
     */
    suspend fun fetchMatchesByInstant(date: Date): Flow<Resource<List<StatsResponse>>> =
        apiCall { matchesRemoteDataSource.fetchInstantStats(date.format(DATE_PATTERN)) }

    /**
     * The screen name is passed unchanged; no date is part of the ad request.
     */
    suspend fun fetchBannerAd(screen: String): Flow<Resource<AdsResponse>> =
        apiCall { matchesRemoteDataSource.fetchBannerAd(screen) }

    companion object {
        /**
         * Uppercase MM means month; lowercase mm would give minutes.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
