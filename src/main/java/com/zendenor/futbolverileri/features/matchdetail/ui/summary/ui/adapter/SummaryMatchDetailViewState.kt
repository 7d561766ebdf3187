/*
 * Supplies the text for the match-detail row, replacing a missing referee, venue name or TV value
 * with a dash.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.adapter

import android.content.Context
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.domain.model.SummaryMatchDetail

data class SummaryMatchDetailViewState(private val detailItem: SummaryMatchDetail) {
    fun getReferee() = detailItem.matchDetail.refereeName ?: "-"
    fun getVenueName() = detailItem.matchDetail.venueName ?: "-"
    /**
     * City and country go straight into the comma_separatrix format, without the dash fallback the
     * other getters use.
     */
    fun getVenueLocation(context: Context) = context.getString(R.string.comma_separatrix, detailItem.matchDetail.venueCityName, detailItem.matchDetail.venueCountryName)
    fun getTVName() = detailItem.tv ?: "-"
}
