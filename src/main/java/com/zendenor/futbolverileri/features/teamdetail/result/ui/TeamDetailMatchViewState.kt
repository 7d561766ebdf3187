package com.zendenor.futbolverileri.features.teamdetail.result.ui

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment
import com.zendenor.futbolverileri.util.extension.format

data class TeamDetailMatchViewState(
    val header: TeamDetailListItem.MatchItem,
    val position: Int
) {
    val homeTeamName get() = header.match.homeTeam

    val awayTeamName get() = header.match.awayTeam

    val date get() = header.match.dateTimeUtc?.format("yyyy.MM.dd")

    val score get() = when {
        // A null or empty score shows "v" in place of a result.
        header.match.score.isNullOrEmpty() -> "v"
        else -> header.match.score
    }

    /**
     * A count of 0, or no count, hides the badge. The same rule holds for the other three card
     * badges.
     */
    val homeTeamRedCardVisibility get() = (header.match.hred ?: 0) != 0

    val homeTeamRedCard get() = header.match.hred.toString()

    val homeTeamYellowCardVisibility get() = (header.match.hyellow ?: 0) != 0

    val homeTeamYellowCard get() = header.match.hyellow.toString()

    val awayTeamRedCardVisibility get() = (header.match.ared ?: 0) != 0

    val awayTeamRedCard get() = header.match.ared.toString()

    val awayTeamYellowCardVisibility get() = (header.match.ayellow ?: 0) != 0

    val awayTeamYellowCard get() = header.match.ayellow.toString()

    /**
     * Any status other than the exact string "Fixture" is shown.
     */
    val matchStatusVisibility get() = header.match.matchStatus != "Fixture"

    /**
     * The result is from the point of view of TeamDetailFragment.teamName. Equal full-time scores
     * on the team's side give a draw, and two null scores also count as equal. For win or loss,
     * null scores count as 0. For example, 2-1 with the team away gives a loss. A team that
     * matches neither side also gets a loss.
     */
    fun getWinner(context: Context):String {
        if(header.match.hscoreFT == header.match.ascoreFT && header.match.homeTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_draw_short)
        }
        if(header.match.hscoreFT == header.match.ascoreFT && header.match.awayTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_draw_short)
        }

        if((header.match.hscoreFT ?: 0) > (header.match.ascoreFT ?: 0) && header.match.homeTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            return context.getString(R.string.standing_win_short)
        }
        return if((header.match.hscoreFT ?: 0) < (header.match.ascoreFT ?: 0) && header.match.awayTeam.orEmpty() == TeamDetailFragment.teamName.value.orEmpty()){
            context.getString(R.string.standing_win_short)
        } else {
            context.getString(R.string.standing_loss_short)
        }
    }

    /**
     * This compares localized labels, so the three short strings must differ.
     */
    fun getBackgroundColor(context: Context): Drawable? =
        when (getWinner(context)){
            context.getString(R.string.standing_draw_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_draw)
            context.getString(R.string.standing_win_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_win)
            context.getString(R.string.standing_loss_short) -> ContextCompat.getDrawable(context, R.drawable.background_result_lose)
            else -> ContextCompat.getDrawable(context, R.drawable.background_result_draw)
        }

}
