/*
 * Describes one named standings group whose rows come as three lists, total, home and away, each
 * decoded into LeagueStandingRowRemote items.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingRowRemote
import com.google.gson.annotations.SerializedName

/**
 * Any of the three lists may be null on its own when its key is absent.
 */
data class LeagueGroupsResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("rowsTotal")
    val rowsTotal: List<LeagueStandingRowRemote>?,
    @SerializedName("rowsHome")
    val rowsHome: List<LeagueStandingRowRemote>?,
    @SerializedName("rowsAway")
    val rowsAway: List<LeagueStandingRowRemote>?
)
