/*
 * Passes a banner ad request for one screen straight to MatchesRepository and returns its Flow of
 * Resource-wrapped AdsResponse unchanged.
 */
package com.zendenor.futbolverileri.features.matches.domain

import com.zendenor.futbolverileri.common.data.remote.response.AdsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matches.data.MatchesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Interactor for Banner Ads.
 */
class BannerAdUseCase @Inject constructor(
	private val matchesRepository: MatchesRepository
) {
	/**
	 * No mapping or caching happens here; screen is forwarded as is.
	 */
	suspend fun fetchBannerAd(screen: String): Flow<Resource<AdsResponse>> {
		return matchesRepository.fetchBannerAd(screen)
	}
}
