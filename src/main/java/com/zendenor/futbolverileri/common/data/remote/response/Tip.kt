package com.zendenor.futbolverileri.common.data.remote.response

/**
 * A pre-match or live tip; status is "WON", "LOST" or "PENDING", and pickCreatedMin is the match
 * minute a live tip was given in.
 */
data class Tip(
    val leagueName: String?,
    val live: Boolean?,
    val pickCreatedMin: Int?,
    val startDate: String?,
    val status: String?,
    val homeTeam: String?,
    val awayTeam: String?,
    val selection: String?,
    val score: String?,
    val htScore: String?
)
