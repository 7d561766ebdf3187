/*
 * Forms the top of the match stats response; periods stays null when Gson finds no "periods" key.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchStatsResponse(
    @SerializedName("periods")
    val periods: List<MatchStatSectionRemote>?
)
