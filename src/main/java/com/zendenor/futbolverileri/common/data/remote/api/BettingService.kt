/*
 * Retrofit endpoints for betting features: per-match assist stats and tables, the tip list, and
 * the per-device betting notification switch. Every call suspends and returns the GeneralResponse
 * envelope. The notification calls are keyed by the push player id.
 */
package com.zendenor.futbolverileri.common.data.remote.api

import com.zendenor.futbolverileri.common.data.remote.request.BettingNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponseData
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistStatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.Tip

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BettingService {

    @GET("api/v1/betting/assist/stats")
    suspend fun getBetAssistStats(@Query("matchId") matchId: String): GeneralResponse<BetAssistStatsResponse>

    /**
     * overGoals is sent as a string query value, so callers format the goal line themselves.
     */
    @GET("api/v1/betting/assist/table")
    suspend fun getBetAssistList(
        @Query("matchId") matchId: String,
        @Query("overGoals") overGoals: String
    ): GeneralResponse<BetAssistResponseData>

    @GET("api/v1/betting/tips")
    suspend fun getTipsList(@Query("live") live: Boolean): GeneralResponse<List<Tip>>

    @GET("api/v1/betting/notify")
    suspend fun checkBettingNotify(@Query("playerId") playerId: String): GeneralResponse<Boolean>

    @POST("api/v1/betting/notify/add")
    suspend fun addBettingNotify(@Body request: BettingNotifyRequest): GeneralResponse<Boolean>

    /**
     * Unlike the add call, delete has no body and sends the player id as a query parameter of a
     * POST.
     */
    @POST("api/v1/betting/notify/delete")
    suspend fun removeBettingNotify(@Query("playerId") playerId: String): GeneralResponse<Boolean>
}
