/*
 * Maps each of the three standings views (overall, home and away) to a fixed tab position from 0
 * to 2, held in private companion constants.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

    sealed class StandingsTabs(val position: Int) {
        object Overall : StandingsTabs(TAB_POSITION_OVERALL)
        object Home : StandingsTabs(TAB_POSITION_HOME)
        object Away : StandingsTabs(TAB_POSITION_AWAY)

        companion object {
            private const val TAB_POSITION_OVERALL = 0
            private const val TAB_POSITION_HOME = 1
            private const val TAB_POSITION_AWAY = 2
        }
    }
