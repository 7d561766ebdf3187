/*
 * Carries one match timeline event as Gson parses it from JSON, with each property read from the
 * key its SerializedName gives.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null. Nothing is validated or
 * derived here, and type, outcome, team and periodText remain raw strings.
 */
data class MatchTimelineEventRemote(
    @SerializedName("matchTime") val matchTime: Int?,
    @SerializedName("commentary") val commentary: String?,
    @SerializedName("goalScorerName") val goalScorerName: String?,
    @SerializedName("assistPlayerName") val assistPlayerName: String?,
    @SerializedName("playerName") val playerName: String?,
    @SerializedName("injuryTimeAnnounced") val injuryTimeAnnounced: Int?,
    @SerializedName("playerInName") val playerInName: String?,
    @SerializedName("playerOutName") val playerOutName: String?,
    @SerializedName("team") val team: String?,
    @SerializedName("periodText") val periodText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("outcome") val outcome: String?,
    @SerializedName("type") val type: String?
)
