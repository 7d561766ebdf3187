/*
 * Turns one team's standing into display strings for the row layout, and picks the row background
 * by comparing the team's club name with the name held in TeamDetailFragment's shared teamName
 * LiveData. Every property is a getter, so values are computed each time data binding reads them.
 */
package com.zendenor.futbolverileri.features.teamdetail.standings.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.LogoUtil

data class TeamDetailStandingsTeamViewState(val team: TeamDetailStandingsListItem.Team, val position: Int) {

    val teamName: String?
        get() = team.team.teamClubName

    val teamRank: String
        get() = team.team.rankTotal.toString()

    /**
     * A null teamId is replaced with an empty string before LogoUtil builds the URL.
     */
    val logo: String
        get() = LogoUtil.getLogoUrlForTeam(team.team.teamId ?: "")

    val played: String
        get() = team.team.played.toString()

    val win: String
        get() = team.team.won.toString()

    val draw: String
        get() = team.team.drawn.toString()

    val lose: String
        get() = team.team.lost.toString()

    /**
     * Joins goals for and against with a hyphen, so 12 scored and 5 conceded gives "12-5".
     */
    val goals: String
        get() = team.team.goalsFor.toString() +"-"+ team.team.goalAgainst.toString()

    val goalDiff: String?
        get() = team.team.goalDiff

    val points: String
        get() = team.team.points.toString()

    // Highlights the row of the team whose detail page is open
    fun getBackgroundColor(context: Context) =
        if (TeamDetailFragment.teamName.value == team.team.teamClubName) ContextCompat.getColor(context, R.color.color_item_league_background) else ContextCompat.getColor(
            context, R.color.color_text_white
        )


}
