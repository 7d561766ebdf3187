/*
 * Chooses a standings row's background colour by comparing the team's name with the home and away
 * team names held on MatchDetailFragment.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.adapter

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailFragment

class StandingsViewState(private val item: StandingListItem.Team) {

    @ColorInt
    fun getBackGroundColor(context: Context): Int {
        // Names are compared exactly, so only a team that is an exact match for either side of the
        // current match turns grey.
        return if (MatchDetailFragment.homeTeamName.value != item.teamName &&
            MatchDetailFragment.awayTeamName.value != item.teamName
        ) {
            ContextCompat.getColor(context, R.color.color_white)
        } else {
            ContextCompat.getColor(context, R.color.color_gray)
        }
    }

}
