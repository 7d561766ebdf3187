/*
 * Carries one player's lineup entry as Gson parses it from JSON, with each property bound to the
 * key named in its SerializedName.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys arrive as null. The ids mix types: id and
 * shirtNumber are Int while playerId, teamId and matchId are strings, so matching against the Int
 * playerId of PlayerRemote needs a conversion.
 */
data class PlayerLineupRemote(
    @SerializedName("id") val id: Int?,
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("subPosition") val subPosition: String?,
    @SerializedName("positionSide") val positionSide: String?,
    @SerializedName("formationPlace") val formationPlace: String?,
    @SerializedName("shirtNumber") val shirtNumber: Int?,
    @SerializedName("teamId") val teamId: String?,
    @SerializedName("matchId") val matchId: String?,
    @SerializedName("teamSide") val teamSide: String?,
    @SerializedName("starter") val starter: Boolean?,
    @SerializedName("formation") val formation: String?,
    @SerializedName("providerId") val providerId: String?,
    @SerializedName("provider") val provider: String?
)
