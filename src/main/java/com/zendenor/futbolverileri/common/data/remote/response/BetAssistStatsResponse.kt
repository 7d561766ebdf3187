/*
 * Wraps a nullable list of Period objects read from the JSON "periods" key.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class BetAssistStatsResponse(
    @SerializedName("periods")
    val periods: List<Period>?
)
