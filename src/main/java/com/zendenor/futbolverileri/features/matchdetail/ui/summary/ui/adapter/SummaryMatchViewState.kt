/*
 * Turns one SummaryMatch into display values for a match summary row: score and half-time text,
 * league, team names, a short date, per-team card counts with their visibilities, and a result
 * badge. Every value is recomputed from summaryMatch on each read, and nothing is cached. The
 * badge methods use teamName to choose whose side the result is judged from, comparing hts with
 * ats.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatch
import java.util.Locale

data class SummaryMatchViewState(
    val summaryMatch: SummaryMatch
) {

    val leagueName: String?
        get() = summaryMatch.match?.tn

    fun getScore(context: Context): String {
        // hts and ats are passed into the match_score format, and a null match passes null for
        // both.
        return context.getString(
            R.string.match_score,
            summaryMatch.match?.hts,
            summaryMatch.match?.ats
        )
    }

    fun getHalfTimeScore(context: Context): String {
        // A null field or a null match shows up as the word null inside this template.
        return "${summaryMatch.match?.fphs} - ${summaryMatch.match?.fpas}"
    }

    /**
     * When match is null, the safe call gives null and toString yields the text "null". The paired
     * visibility then hides the view.
     */
    val homeTeamYellowCardCount: String
        get() = summaryMatch.match?.HYC.toString()

    val homeTeamYellowCardVisibility: Int
        get() {
            // Null and zero both hide the count. HYC 2 gives VISIBLE, and null or 0 gives
            // INVISIBLE, which still keeps the view's layout space.
            val nullOrZero = (summaryMatch.match?.HYC ?: 0) == 0
            return if (!nullOrZero) View.VISIBLE else View.INVISIBLE
        }

    val homeTeamRedCardCount: String
        get() = summaryMatch.match?.homeTeamRedCardCount.toString()

    val homeTeamRedCardVisibility: Int
        get() {
            // Uses the same null-or-zero rule as the yellow cards, applied to the red card count.
            // The away getters below repeat it.
            val nullOrZero = (summaryMatch.match?.homeTeamRedCardCount ?: 0) == 0
            return if (!nullOrZero) View.VISIBLE else View.INVISIBLE
        }

    val awayTeamYellowCardCount: String
        get() = summaryMatch.match?.AYC.toString()

    val awayTeamYellowCardVisibility: Int
        get() {
            val nullOrZero = (summaryMatch.match?.AYC ?: 0) == 0
            return if (!nullOrZero) View.VISIBLE else View.INVISIBLE
        }

    val awayTeamRedCardCount: String
        get() = summaryMatch.match?.awayTeamRedCardCount.toString()

    val awayTeamRedCardVisibility: Int
        get() {
            val nullOrZero = (summaryMatch.match?.awayTeamRedCardCount ?: 0) == 0
            return if (!nullOrZero) View.VISIBLE else View.INVISIBLE
        }

    val homeTeamName: String?
        get() = summaryMatch.match?.ht

    /**
     * Keeps only the first five characters of sd. A value shorter than five characters makes
     * substring throw.
     */
    val date: String?
        get() = summaryMatch.match?.sd?.substring(0, 5)

    val awayTeamName: String?
        get() = summaryMatch.match?.at

    fun getResultBackground(context: Context): Drawable? {

        // teamName is checked against ht first, so if it equals both names the home branch wins.
        // Missing scores count as 0.
        return if (summaryMatch.teamName == summaryMatch.match?.ht) {
            val homeResult = summaryMatch.match?.hts ?: 0
            val awayResult = summaryMatch.match?.ats ?: 0
            when {
                homeResult > awayResult -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_win)
                }
                homeResult == awayResult -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_draw)
                }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_lose)
                }
            }
        } else if (summaryMatch.teamName == summaryMatch.match?.at) {
            val homeResult = summaryMatch.match?.hts ?: 0
            val awayResult = summaryMatch.match?.ats ?: 0
            when {
                homeResult > awayResult -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_lose)
                }
                homeResult == awayResult -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_draw)
                }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.background_result_win)
                }
            }
        } else {
            // A teamName that matches neither side gets no background.
            null
        }
    }

    fun getResultText(context: Context): String {
        // Uses the same branch order and zero defaults as getResultBackground, and returns an
        // empty string when teamName matches neither side.
        return if (summaryMatch.teamName == summaryMatch.match?.ht) {
            val homeResult = summaryMatch.match?.hts ?: 0
            val awayResult = summaryMatch.match?.ats ?: 0
            when {
                // The text comes from R.string.w, d or l, uppercased with the device's default
                // locale.
                homeResult > awayResult -> context.getString(R.string.w).uppercase(Locale.getDefault())
                homeResult == awayResult -> context.getString(R.string.d).uppercase(Locale.getDefault())
                else -> context.getString(R.string.l).uppercase(Locale.getDefault())
            }
        } else if (summaryMatch.teamName == summaryMatch.match?.at) {
            val homeResult = summaryMatch.match?.hts ?: 0
            val awayResult = summaryMatch.match?.ats ?: 0
            when {
                homeResult > awayResult -> context.getString(R.string.l).uppercase(Locale.getDefault())
                homeResult == awayResult -> context.getString(R.string.d).uppercase(Locale.getDefault())
                else -> context.getString(R.string.w).uppercase(Locale.getDefault())
            }
        } else {
            ""
        }
    }
}
