/*
 * Parcelable argument carrying the id of the match that a detail screen shows.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MatchDetailFragmentArgument(
    val matchId: String
) : Parcelable
