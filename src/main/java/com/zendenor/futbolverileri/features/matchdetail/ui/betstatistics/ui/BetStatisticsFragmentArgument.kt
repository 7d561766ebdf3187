/*
 * A Parcelable holder for one match id, with its parcel code generated by Parcelize.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BetStatisticsFragmentArgument(
    val matchId: String
) : Parcelable
