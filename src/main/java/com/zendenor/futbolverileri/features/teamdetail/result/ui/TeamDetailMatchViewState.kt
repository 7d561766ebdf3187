/*
 * Turns one remote match into display values for a match row: team names, a yyyy.MM.dd date, the
 * score or "v" when there is none, card counts with visibility flags, and a result letter with its
 * background. The result compares full-time scores against the team name held in
 * TeamDetailFragment.teamName, so it depends on that value when the row binds. getBackgroundColor
 * calls getWinner and maps its letter to a drawable.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.extension.format

data class TeamDetailMatchViewState(
    val item: TeamDetailListItem.MatchItem,
    val position: Int
) {
    val homeTeamName get() = item.match.homeTeam

    val awayTeamName get() = item.match.awayTeam

    /**
     * Null when the match has no UTC time.
     */
    val date get() = item.match.dateTimeUtc?.format("yyyy.MM.dd")

    val score get() = when {
        item.match.score.isNullOrEmpty() -> "v"
        else -> item.match.score
    }

    /**
     * A count of 0, or no count, hides the badge. The same rule holds for the other three card
     * badges.
     */
    val homeTeamRedCardVisibility get() = (item.match.hred ?: 0) != 0

    /**
     * A null count gives the text "null", but the visibility rule above hides the badge in that
     * case.
     */
    val homeTeamRedCard get() = item.match.hred.toString()

    val homeTeamYellowCardVisibility get() = (item.match.hyellow ?: 0) != 0

    val homeTeamYellowCard get() = item.match.hyellow.toString()

    val awayTeamRedCardVisibility get() = (item.match.ared ?: 0) != 0

    val awayTeamRedCard get() = item.match.ared.toString()

    val awayTeamYellowCardVisibility get() = (item.match.ayellow ?: 0) != 0

    val awayTeamYellowCard get() = item.match.ayellow.toString()

    /**
     * Any status other than exactly "Fixture", including null, shows the status.
     */
    val matchStatusVisibility get() = item.match.matchStatus != "Fixture"

    /**
     * Draw when the raw full-time scores are equal and the team is on either side, so two null
     * scores also count as a draw. Win when the team's side has more goals, with a missing score
     * counted as 0. Loss in every other case, including when neither side matches the team name.
     * Example: home 2, away 1, team plays away, so the result is loss.
     */
    fun getWinner(context: Context):String {
        if(item.match.hscoreFT == item.match.ascoreFT && item.match.homeTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_draw_short)
        }
        if(item.match.hscoreFT == item.match.ascoreFT && item.match.awayTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_draw_short)
        }

        if((item.match.hscoreFT ?: 0) > (item.match.ascoreFT ?: 0) && item.match.homeTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_win_short)
        }
        return if((item.match.hscoreFT ?: 0) < (item.match.ascoreFT ?: 0) && item.match.awayTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            context.getString(R.string.standing_win_short)
        } else {
            context.getString(R.string.standing_loss_short)
        }
    }

    /**
     * Compares the letter from getWinner with the same string resources. Any other string falls
     * back to the draw background.
     */
    fun getBackgroundColor(context: Context): Drawable? =
        when (getWinner(context)){
            context.getString(R.string.standing_draw_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_draw)
            context.getString(R.string.standing_win_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_win)
            context.getString(R.string.standing_loss_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_lose)
            else -> ContextCompat.getDrawable(context, R.drawable.background_result_draw)
        }

}
