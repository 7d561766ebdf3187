/*
 * Holds one match timeline event as Gson parses it from JSON, with each field tied to its JSON key
 * by @SerializedName. Every field is nullable, so an event that lacks any key still parses, and
 * readers must handle null for each value. The companion constants give the two values that the
 * team field is compared against.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection rather than through this constructor, so a key absent from
 * the JSON leaves its field null.
 */
data class TimelineEventResponse(
    @SerializedName("assistPlayerId")
    val assistPlayerId: Int?,

    @SerializedName("assistPlayerName")
    val assistPlayerName: String?,

    @SerializedName("awayScore")
    val awayScore: Int?,

    @SerializedName("commentary")
    val commentary: String?,

    @SerializedName("eventId")
    val eventId: Int?,

    @SerializedName("eventType")
    val eventType: String?,

    @SerializedName("goalScorerId")
    val goalScorerId: Int?,

    @SerializedName("goalScorerName")
    val goalScorerName: String?,

    @SerializedName("homeScore")
    val homeScore: Int?,

    @SerializedName("matchClock")
    val matchClock: String?,

    @SerializedName("matchStatus")
    val matchStatus: String?,

    @SerializedName("matchTime")
    val matchTime: Int?,

    @SerializedName("period")
    val period: Int?,

    @SerializedName("periodType")
    val periodType: String?,

    @SerializedName("playerId")
    val playerId: Int?,

    @SerializedName("playerInId")
    val playerInId: Int?,

    @SerializedName("playerInName")
    val playerInName: String?,

    @SerializedName("playerName")
    val playerName: String?,

    @SerializedName("playerOutId")
    val playerOutId: Int?,

    @SerializedName("playerOutName")
    val playerOutName: String?,

    @SerializedName("priority")
    val priority: Int?,

    @SerializedName("seasonId")
    val seasonId: Int?,

    @SerializedName("sportEventId")
    val sportEventId: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("stoppageTime")
    val stoppageTime: String?,

    @SerializedName("team")
    val team: String?, // "home" veya "away"

    @SerializedName("time")
    val time: String?,

    @SerializedName("tournamentId")
    val tournamentId: Int?,

    @SerializedName("x")
    val x: Int?,

    @SerializedName("y")
    val y: Int?
) {
    // Comparing team with these constants is case-sensitive, so a value such as "HOME", or a null
    // team, matches neither constant.
    companion object {
        const val TEAM_HOME = "home"
        const val TEAM_AWAY = "away"
    }
}
