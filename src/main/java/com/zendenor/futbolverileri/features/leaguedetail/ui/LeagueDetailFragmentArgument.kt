/*
 * Carries a league's id, name, area id, area name and season id through a fragment Bundle as a
 * Parcelable.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

import android.os.Parcel
import android.os.Parcelable

data class LeagueDetailFragmentArgument(
    val leagueId: String,
    val leagueName: String,
    val areaId: String,
    val areaName: String,
    val seasonId: String
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them. Changing either order
     * swaps fields, and a null string throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        parcel.readString()!!
    ) { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leagueId)
        parcel.writeString(leagueName)
        parcel.writeString(areaId)
        parcel.writeString(areaName)
        parcel.writeString(seasonId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<LeagueDetailFragmentArgument> {
        override fun createFromParcel(parcel: Parcel): LeagueDetailFragmentArgument {
            return LeagueDetailFragmentArgument(parcel)
        }

        override fun newArray(size: Int): Array<LeagueDetailFragmentArgument?> {
            return arrayOfNulls(size)
        }
    }
}
