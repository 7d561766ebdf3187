package com.lanvivia.futbolverileri.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A match of a legacy competition list. Nothing reads its fields; it is parcelled by hand because
 * CompetitionListItemResponse calls CREATOR and writeToParcel directly.
 */
class CompetitionMatchResponse : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CompetitionMatchResponse> {
        override fun createFromParcel(parcel: Parcel) = CompetitionMatchResponse()

        override fun newArray(size: Int): Array<CompetitionMatchResponse?> = arrayOfNulls(size)
    }
}
