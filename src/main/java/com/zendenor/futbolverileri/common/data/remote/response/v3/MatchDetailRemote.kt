/*
 * Gson-mapped response pairing a match's core record with a list of extra detail entries.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchDetailRemote(
    @SerializedName("match")
    val match: MatchRemote,
    @SerializedName("matchDetails")
    val matchDetails: List<MatchDetailObjectRemote>
) {
    /**
     * Each detail is a free-form key and value string pair, not a fixed field.
     */
    data class MatchDetailObjectRemote(val key: String, val value: String)
}
