/*
 * Carries the match minute and clock text as strings and flattens them into a Parcel so they can
 * be passed between Android components.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MatchTime(
    val matchMin: String = "0",
    val matchTime: String = "00:00",
) : Parcelable {
    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: minute first, then clock.
        dest.writeString(matchMin)
        dest.writeString(matchTime)
    }

    /**
     * Naming the companion CREATOR exposes it as the static creator field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<MatchTime> {
        override fun createFromParcel(parcel: Parcel): MatchTime {
            val matchMin = parcel.readString()!!
            val matchTime = parcel.readString()!!

            return MatchTime(matchMin, matchTime)
        }

        override fun newArray(size: Int): Array<MatchTime?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
