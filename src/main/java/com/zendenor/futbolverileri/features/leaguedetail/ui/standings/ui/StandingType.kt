package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

/**
 * Which table is shown: all matches, home matches or away matches.
 */
enum class StandingType {
    Overall,
    Home,
    Away
}
