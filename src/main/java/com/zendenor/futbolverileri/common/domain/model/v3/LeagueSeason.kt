/*
 * Describes one season: its date span, competition id, and flags for active status and available
 * data.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import java.util.Date

data class LeagueSeason(
    val id: Int,
    val name : String,
    val startDate: Date,
    val endDate:Date,
    val competitionId: String,
    val active: Boolean,
    val includesVenues: Boolean,
    val includesStandings: Boolean
)
