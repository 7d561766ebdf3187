/*
 * Holds the eventId, Screen and matchId strings of a notification's additional data, filled by
 * Gson from those JSON keys and carried between Android components as a Parcelable.
 */
package com.zendenor.futbolverileri.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One signal notification additional data item model.
 *
 * @param eventId Etkinlik id'si
 * @param screen  Açılacak ekran
 * @param matchId Maç id'si
 */
data class AdditionalDataItem(
    @SerializedName("eventId") val eventId: String?,
    @SerializedName("Screen") val screen: String?,
    @SerializedName("matchId") val matchId: String?
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them, so a change to either order
     * puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(screen)
        parcel.writeString(matchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalDataItem> {
        override fun createFromParcel(parcel: Parcel): AdditionalDataItem {
            return AdditionalDataItem(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
