/*
 * Models a OneSignal notification's optional additional data and launch URL, filled by Gson from
 * the named JSON keys and passed as a Parcelable with the nested item written inline.
 */
package com.zendenor.futbolverileri.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * OneSignal notification item model.
 *
 * @param additionalData Notification ekstra verileri
 * @param launchURL Açılacak url
 */
data class OneSignalNotificationItem(
    @SerializedName("additionalData") val additionalData: AdditionalDataItem?,
    @SerializedName("launchURL") val launchURL: String?
) : Parcelable {
    /**
     * A leading int tells whether additional data follows; 0 means null, so the next value read is
     * the URL, matching the marker writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) AdditionalDataItem.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the item's fields, or only 0 when it is null.
        additionalData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(launchURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneSignalNotificationItem> {
        override fun createFromParcel(parcel: Parcel): OneSignalNotificationItem {
            return OneSignalNotificationItem(parcel)
        }

        override fun newArray(size: Int): Array<OneSignalNotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
