/*
 * Holds one team's line in a standings table: results, goals, points, rank and change.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * Goal difference is stored as text, separate from the goal counts; promotion defaults to null.
 */
data class LeagueStandingRow(
    val id: Int,
    val teamId: String,
    val teamName: String,
    val currentOutcome: String?,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDiff: String,
    val points: Int,
    val rank: Int,
    val change: Int,
    val promotion: LeagueStandingPromotion? = null
)
