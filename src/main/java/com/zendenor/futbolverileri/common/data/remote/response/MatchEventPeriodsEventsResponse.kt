/*
 * Gson maps one match event from JSON onto a single flat class whose fields are all nullable.
 * Fields for cards, substitutions, scorers and assists sit side by side, and an event that lacks a
 * key simply keeps that field null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Time comes three ways: timeMin as an Int, timeMinSec and dateTimeUtc as raw strings that are
 * never parsed here. homeScore and awayScore are plain Ints, and eventType and type are both free
 * strings, so readers must null-check before use.
 */
data class MatchEventPeriodsEventsResponse(
    @SerializedName("awayScore")
    val awayScore: Int?,
    @SerializedName("cardReason")
    val cardReason: String?,
    @SerializedName("dateTimeUtc")
    val dateTimeUtc: String?,
    @SerializedName("eventType")
    val eventType: String?,
    @SerializedName("homeScore")
    val homeScore: Int?,
    @SerializedName("matchId")
    val matchId: String?,
    @SerializedName("periodId")
    val periodId: Int?,
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("playerName")
    val playerName: String?,
    @SerializedName("playerOffId")
    val playerOffId: String?,
    @SerializedName("playerOffName")
    val playerOffName: String?,
    @SerializedName("playerOnId")
    val playerOnId: String?,
    @SerializedName("playerOnName")
    val playerOnName: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("scorerId")
    val scorerId: String?,
    @SerializedName("scorerName")
    val scorerName: String?,
    @SerializedName("assistPlayerId")
    val assistPlayerId: String?,
    @SerializedName("assistPlayerName")
    val assistPlayerName: String?,
    @SerializedName("subReason")
    val subReason: String?,
    @SerializedName("team")
    val team: String?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("timeMin")
    val timeMin: Int?,
    @SerializedName("timeMinSec")
    val timeMinSec: String?,
    @SerializedName("type")
    val type: String?
)
