/*
 * Offers two match queries for a date, and each hands the date directly to MatchesRepository and
 * returns its Flow of Resource results without change.
 */
package com.zendenor.futbolverileri.features.matches.domain

import com.zendenor.futbolverileri.common.data.remote.response.StatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.features.matches.data.MatchesRepository
import kotlinx.coroutines.flow.Flow
import java.util.Date
import javax.inject.Inject

/**
 * Interactor for Matches.
 */
class MatchesUseCase @Inject constructor(
	private val matchesRepository: MatchesRepository
) {
	
	/**
	 * Results for the given date arrive grouped as League objects.
	 */
	suspend fun fetchMatchesByLeague(date: Date): Flow<Resource<List<League>>> {
		return matchesRepository.fetchMatchesByLeague(date)
	}
	
	/**
	 * Takes the same date input, but results come as a flat list of StatsResponse entries.
	 */
	suspend fun fetchMatchesByInstant(date: Date): Flow<Resource<List<StatsResponse>>>{
		return matchesRepository.fetchMatchesByInstant(date)
	}	
}
