/*
 * Wraps LeagueDetailRepository for league detail fetching and favourite edits, and mirrors the
 * favourite list into the in-memory Favorites holder. Call init first: it copies the repository's
 * favourites into Favorites, which isFavorite and getIdsOfFavoriteLeagues then read.
 */
package com.zendenor.futbolverileri.features.leaguedetail.domain

import com.zendenor.futbolverileri.common.data.local.Favorites
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueDetail
import com.zendenor.futbolverileri.features.leaguedetail.data.LeagueDetailRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LeagueDetailUseCase @Inject constructor(
    private val leagueDetailRepository: LeagueDetailRepository
) {

    /**
     * Loads favourites from the repository and stores them in Favorites, so later isFavorite calls
     * see persisted state.
     */
    fun init() {
        Favorites.setFavoriteLeague(getFavoriteLeagues())
    }

    /**
     * Passes the repository's flow through unchanged.
     */
    suspend fun fetchLeagueDetail(competitionId: String): Flow<Resource<LeagueDetail>> {
        return leagueDetailRepository.fetchLeagueDetail(competitionId)
    }

    fun addFavoriteLeague(leagueId: String) {
        leagueDetailRepository.addFavoriteLeague(leagueId)
    }

    fun removeFavoriteLeague(leagueId: String) {
        leagueDetailRepository.removeFavoriteLeague(leagueId)
    }

    fun getFavoriteLeagues() = leagueDetailRepository.getFavoriteLeagues()

    /**
     * Reads Favorites, not the repository, so the answer reflects whatever init or
     * setFavoriteLeague last loaded.
     */
    fun isFavorite(leagueId: String) = Favorites.isFavoriteLeague(leagueId)

    fun getIdsOfFavoriteLeagues() = Favorites.getIdsOfFavoriteLeagues()

    fun setFavoriteLeague(leagues: List<String>) = Favorites.setFavoriteLeague(leagues)
}
