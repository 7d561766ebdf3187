/*
 * Holds one league record decoded from JSON by Gson, where each SerializedName fixes the JSON key
 * so a Kotlin property can be renamed without breaking decoding. Every field is nullable, so a key
 * missing from the JSON may leave its field null. The class also implements Android Parcelable:
 * writeToParcel flattens the fields in declaration order, and the secondary constructor, reached
 * through Creator and CREATOR, reads them back in that same order.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LeagueResponse(
    @SerializedName("categoryCountryCode") val categoryCountryCode: String?,
    @SerializedName("categoryId") val categoryId: Int?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("categoryNameEn") val categoryNameEn: String?,
    @SerializedName("currentSeasonEndDate") val currentSeasonEndDate: String?,
    @SerializedName("currentSeasonId") val currentSeasonId: String?,
    @SerializedName("currentSeasonName") val currentSeasonName: String?,
    @SerializedName("currentSeasonNameEn") val currentSeasonNameEn: String?,
    @SerializedName("currentSeasonStartDate") val currentSeasonStartDate: String?,
    @SerializedName("currentSeasonYear") val currentSeasonYear: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("languageCode") val languageCode: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("played") val played: Int?,
    @SerializedName("popular") val popular: Boolean?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("scheduled") val scheduled: Int?,
    @SerializedName("sportId") val sportId: Int?,
    @SerializedName("sportName") val sportName: String?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (non-zero = present).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()

    ) {
    }

    /**
     * Builds the flag image address by putting categoryId into a fixed path, so categoryId 34
     * gives a path ending in 34.png, and a null categoryId is written as the text null.
     */
    fun getLeagueFlagImage() =
        "http://media.example/cdn/images/categories/$categoryId.png"

    /**
     * The write order must match the reading constructor field for field, because swapping two
     * writes would shift every later read. Strings are written directly since writeString accepts
     * null, while each nullable Int is preceded by a 1 or 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(categoryCountryCode)
        // For categoryId 7 this writes 1 and then 7; for null it writes only 0, so the reader
        // consumes one int instead of two.
        if (categoryId != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(categoryName)
        parcel.writeString(categoryNameEn)
        parcel.writeString(currentSeasonEndDate)
        parcel.writeString(currentSeasonId)
        parcel.writeString(currentSeasonName)
        parcel.writeString(currentSeasonNameEn)
        parcel.writeString(currentSeasonStartDate)
        parcel.writeString(currentSeasonYear)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (languageCode != null) {
            parcel.writeInt(1)
            parcel.writeInt(languageCode)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeString(nameEn)
        if (played != null) {
            parcel.writeInt(1)
            parcel.writeInt(played)
        } else {
            parcel.writeInt(0)
        }
        // popular is stored as the flag 1 followed by 1 for true or 0 for false, and the
        // constructor turns that second int back into a Boolean by testing it against zero.
        if (popular != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (popular) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (priority != null) {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        } else {
            parcel.writeInt(0)
        }
        if (scheduled != null) {
            parcel.writeInt(1)
            parcel.writeInt(scheduled)
        } else {
            parcel.writeInt(0)
        }
        if (sportId != null) {
            parcel.writeInt(1)
            parcel.writeInt(sportId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sportName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the Parcelable framework rebuild records. newArray returns an array of nulls for the
     * caller to fill.
     */
    class Creator : Parcelable.Creator<LeagueResponse> {

        override fun createFromParcel(parcel: Parcel): LeagueResponse {
            return LeagueResponse(parcel)
        }

        override fun newArray(size: Int): Array<LeagueResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeagueResponse> = Creator()

    }

}
