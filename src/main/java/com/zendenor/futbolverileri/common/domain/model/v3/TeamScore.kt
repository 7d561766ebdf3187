/*
 * Parcelable breakdown of one team's score; every field defaults to zero, so TeamScore() is an
 * empty starting score.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import android.os.Parcel
import android.os.Parcelable

data class TeamScore(
    val display: Int = 0,
    val normalTime: Int = 0,
    val period1: Int = 0,
    val period2: Int = 0
) : Parcelable {
    /**
     * Ints are written in declaration order, and createFromParcel reads them back positionally;
     * swapping either side would, for example, put period1 into normalTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(display)
        parcel.writeInt(normalTime)
        parcel.writeInt(period1)
        parcel.writeInt(period2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamScore> {
        override fun createFromParcel(parcel: Parcel): TeamScore {
            return TeamScore(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TeamScore?> {
            return arrayOfNulls(size)
        }
    }
}
