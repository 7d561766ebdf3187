/*
 * A parcelable pair of league and season ids passed to ResultsFragment through its arguments
 * bundle.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResultsFragmentArgument(
        val leagueId: String,
        val seasonId: String
) : Parcelable
