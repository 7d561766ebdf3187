/*
 * Holds a league name and flag URL for a league header.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

data class LeagueDetailFragmentViewState(
        val leagueName: String,
    val leagueFlagUrl: String
)
