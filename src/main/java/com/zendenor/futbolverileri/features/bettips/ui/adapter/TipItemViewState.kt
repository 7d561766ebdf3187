/*
 * Turns one Tip into the text, colours, drawables and visibility flags that a bet-tip row shows.
 * Every getter reads the wrapped tip: its live flag, status, selection or score. The getters that
 * take a Context resolve strings, colours or drawables from resources.
 */
package com.zendenor.futbolverileri.features.bettips.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.Tip

data class TipItemViewState(private val tip: Tip,
                            val isPremium: Boolean) {

    val leagueName get() = tip.leagueName

    fun getTime(context: Context): String {

        var time = ""

        // A null live flag counts as not live. For example, live with pickCreatedMin 37 formats
        // live_time with "37", while a null minute passes an empty argument.
        if (tip.live == true) {
            time = context.getString(R.string.live_time, tip.pickCreatedMin?.toString() ?: "")
        }

        return time
    }

    /**
     * Only a live flag that is exactly true gives the red colour; false or null both give
     * blue-gray.
     */
    fun getTimeColor(context: Context): Int {

        val color: Int

        if (tip.live == true) {
            color = ContextCompat.getColor(context, R.color.color_tomato_red)
        } else {
            color = ContextCompat.getColor(context, R.color.color_blue_gray)
        }

        return color
    }

    fun getDate(): String = tip.startDate ?: ""

    /**
     * Status is matched exactly and is case-sensitive, so any other value, including null or
     * "won", yields no icon.
     */
    fun getTipStatusSource(context: Context): Drawable? = when (tip.status) {
        "WON" -> ContextCompat.getDrawable(context, R.drawable.ic_tips_status_won)
        "LOST" -> ContextCompat.getDrawable(context, R.drawable.ic_tips_status_lost)
        "PENDING" -> ContextCompat.getDrawable(context, R.drawable.ic_tips_status_pending)
        else -> null
    }

    /**
     * Uses the same three status keys as getTipStatusSource, so a row gets both an icon and a
     * background or neither.
     */
    fun getTipStatusBackground(context: Context): Drawable? = when (tip.status) {
        "WON" -> ContextCompat.getDrawable(context, R.drawable.background_tips_status_won)
        "LOST" -> ContextCompat.getDrawable(context, R.drawable.background_tips_status_lost)
        "PENDING" -> ContextCompat.getDrawable(context, R.drawable.background_tips_status_pending)
        else -> null
    }

    val homeTeamName get() = tip.homeTeam
    val awayTeamName get() = tip.awayTeam

    /**
     * True only for the exact status "PENDING". TipViewHolder uses this to decide whether the row
     * is locked.
     */
    fun viewVisibilty(): Boolean {

        return tip.status == "PENDING"

    }

    /**
     * Known selection codes map to localized labels; an unknown code is shown raw, and a null
     * selection becomes an empty string.
     */
    fun getTipName(context: Context): String = when (tip.selection) {
        "Over_0_5_Goals" -> context.getString(R.string.over_0_5_goals)
        "HT_Over_0_5_Goals" -> context.getString(R.string.ht_over_0_5_goals)
        "Over_2_5_Goals" -> context.getString(R.string.over_2_5_goals)
        "Over_1_5_Goals" -> context.getString(R.string.over_1_5_goals)
        "Over_3_5_Goals" -> context.getString(R.string.over_3_5_goals)
        else -> tip.selection.orEmpty()
    }

    /**
     * A live tip with a null score shows an empty string. A tip that is not live always shows the
     * midline mark, whatever its score holds.
     */
    fun getScore(context: Context): String = if (tip.live == true) tip.score
            ?: "" else context.getString(R.string.midline_mark)

    fun getFirstHalfTimeScore(): String? = tip.htScore

    /**
     * GONE rather than INVISIBLE, so a tip that is not live reserves no space for the half-time
     * score.
     */
    fun getFirstHalfTimeScoreVisibility(): Int = if (tip.live == true) View.VISIBLE else View.GONE

}
