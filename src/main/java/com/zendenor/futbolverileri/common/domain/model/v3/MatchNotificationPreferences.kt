package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * Which notifications a device gets for a match (or a team). The no-argument form is what a new
 * favourite subscribes to: everything but VAR, yellow cards and corners (as
 * AddTeamNotificationsRequest).
 */
data class MatchNotificationPreferences(
    val reminder: Boolean = true,
    val lineups: Boolean = true,
    val kickoff: Boolean = true,
    val resultFt: Boolean = true,
    val resultHt: Boolean = true,
    val goal: Boolean = true,
    val penalty: Boolean = true,
    val stoppageTime: Boolean = true,
    val redCard: Boolean = true,
    val videoAssistantReferee: Boolean = false,
    val yellowCard: Boolean = false,
    val corner: Boolean = false
) {
    val areAnyPreferencesActive: Boolean
        get() = reminder || lineups || kickoff || resultFt || resultHt || goal || penalty ||
            stoppageTime || redCard || videoAssistantReferee || yellowCard || corner

    companion object {
        fun createEmptyPreferences() = MatchNotificationPreferences(
            false, false, false, false, false, false, false, false, false, false, false, false
        )
    }
}
