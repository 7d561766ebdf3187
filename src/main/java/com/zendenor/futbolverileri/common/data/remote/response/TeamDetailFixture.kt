/*
 * Gson wraps a team's fixture matches, grouped by league, in one nullable list.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class TeamDetailFixture(
    @SerializedName("matchesByLeague")
    val matchesByLeague: List<TeamDetailMatchesByLeague>?
)
