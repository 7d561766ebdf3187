/*
 * Picks the header title from SummaryHeader.type, filling the match count and team name into
 * string resources.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.content.Context
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryHeader

class SummaryHeaderViewState(private val summaryHeader: SummaryHeader) {
    /**
     * Any type other than these four yields null. The last-matches title takes teamName before the
     * count.
     */
    fun getTitle(context: Context): String? = when (summaryHeader.type) {
        "type_detail" -> context.getString(R.string.details)
        "type_market" -> context.getString(R.string.bet)
        "type_head_to_head_matches" -> context.getString(R.string.detail_header_head_to_head, summaryHeader.matchCount.toString())
        "type_last_matches" -> context.getString(R.string.detail_header_last_matches, summaryHeader.teamName, summaryHeader.matchCount.toString())
        else -> null
    }
}
