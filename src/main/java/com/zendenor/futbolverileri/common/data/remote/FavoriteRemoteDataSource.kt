/*
 * Thin remote layer for favourite matches. Each call goes straight to SantraService and returns
 * the raw GeneralResponse, which leaves the success check to the caller.
 */
package com.zendenor.futbolverileri.common.data.remote

import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.request.FavoriteAddRequest
import com.zendenor.futbolverileri.common.data.remote.request.RemoveFavoriteRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import javax.inject.Inject

class FavoriteRemoteDataSource @Inject constructor(private val santraService: SantraService) {

    /**
     * Suspends until the POST answers; Retrofit throws network and HTTP errors to the caller
     * instead of wrapping them.
     */
    suspend fun addFavoriteMatch(favoriteAddRequest: FavoriteAddRequest): GeneralResponse<Boolean> =
        santraService.addFavoriteMatch(favoriteAddRequest)

    suspend fun removeFavoriteMatch(removeFavoriteRequest: RemoveFavoriteRequest): GeneralResponse<Boolean> =
        santraService.removeFavoriteMatch(removeFavoriteRequest)
}
