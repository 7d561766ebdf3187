/*
 * Carries the league and season ids to the standings fragment as a Parcelable stored in its
 * arguments bundle.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

import android.os.Parcel
import android.os.Parcelable

data class StandingsFragmentArgument(val leagueId: String, val seasonId: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StandingsFragmentArgument> {
        /**
         * Reads the strings in the order writeToParcel writes them, leagueId then seasonId. The
         * non-null assertion throws if either was written as null.
         */
        override fun createFromParcel(parcel: Parcel): StandingsFragmentArgument {
            return StandingsFragmentArgument(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StandingsFragmentArgument?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leagueId)
        parcel.writeString(seasonId)
    }
}
