/*
 * Gson-mapped response listing the players unavailable for a match, split into home and away
 * lists.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

data class MatchMissingPlayersResponse(
    @SerializedName("homeMissingPlayers")
    val homeMissingPlayers: List<PlayerRemote>,
    @SerializedName("awayMissingPlayers")
    val awayMissingPlayers: List<PlayerRemote>
)
