package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

/**
 * Concise hides the win, draw and loss columns; Detailed shows them.
 */
enum class StandingListType {
    Concise,
    Detailed
}
