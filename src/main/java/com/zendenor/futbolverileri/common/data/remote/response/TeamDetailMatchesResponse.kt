/*
 * Has the same shape as TeamDetailFixture: Gson fills a nullable list of per-league match groups.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class TeamDetailMatchesResponse(
    @SerializedName("matchesByLeague")
    val matchesByLeague: List<TeamDetailMatchesByLeague>?
)
