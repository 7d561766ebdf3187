/*
 * Turns a MatchResponse into the text and images that the banner layout shows, and resolves
 * strings and drawables from a Context the layout passes in.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.common.data.remote.response.MatchResponse
import com.zendenor.futbolverileri.util.extension.orFalse
import com.zendenor.futbolverileri.util.extension.orZero

data class SummaryBannerViewState(
    val match: MatchResponse
) {
    /**
     * Null parts become empty while the separators stay, so a match with all four values null
     * gives " -  |  ".
     */
    val info: String
        get() = "${match.htc.orEmpty()} - ${match.tn.orEmpty()} | ${match.sd.orEmpty()} ${match.formattedTime.orEmpty()}"

    /**
     * The first matching rule wins. A true isle shows the red icon, otherwise a non-zero iei shows
     * the green one, and otherwise the result is transparent. A null isle counts as false and a
     * null iei as zero.
     */
    fun getIddaaImage(context: Context): Drawable? {
        return when {
            match.isle.orFalse() -> ContextCompat.getDrawable(context, R.drawable.ic_iddaa_red)
            match.iei.orZero() != 0 -> ContextCompat.getDrawable(
                context,
                R.drawable.ic_iddaa_green
            )
            else -> ContextCompat.getDrawable(context, android.R.color.transparent)
        }
    }

    /**
     * The msts values are checked before f and l, so a "halftime" match shows the halftime text
     * even when l is true. When none of the cases match, for example when l or f is null, the
     * result is null.
     */
    fun getTime(context: Context): String? {
        return when {
            match.msts == "postponed" -> context.getString(R.string.postponed)
            match.msts == "halftime" -> context.getString(R.string.ht)
            match.f == true -> context.getString(R.string.full_time_short)
            match.l == true -> context.getString(R.string.live_time, match.mm)
            match.l == false && match.f == false -> match.formattedTime
            else -> null
        }
    }

    val homeTeamName: String
        get() = match.ht.orEmpty()

    val homeTeamLogo: String?
        get() = match.homeTeamLogo

    val awayTeamName: String
        get() = match.at.orEmpty()

    val awayTeamLogo: String?
        get() = match.awayTeamLogo

    /**
     * A null side counts as zero, so hts 2 and ats null give "2 V 0". A match that has not started
     * shows just " V ".
     */
    fun getScore(context: Context): String {
        return if (match.isMatchNotStarted().not()) {
            "${match.hts.orZero()} V ${match.ats.orZero()}"
        } else " V "
    }
}
