/*
 * Holds one competition entry parsed by Gson, including its list of matches, and implements
 * Parcelable so it can be passed between Android components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Each nullable Int and the match list are
 * preceded by a 1 or 0 presence flag, while strings are written directly.
 */
package com.lanvivia.futbolverileri.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompetitionListItemResponse(
    @SerializedName("ci")
    val ci: Int?,
    @SerializedName("cn")
    val cn: String?,
    @SerializedName("li")
    val li: Int?,
    @SerializedName("ln")
    val ln: String?,
    @SerializedName("lp")
    val lp: Int?,
    @SerializedName("m")
    val matches: List<CompetitionMatchResponse>?,
    @SerializedName("si")
    val si: Int?,
    @SerializedName("tcc")
    val tcc: String?
):Parcelable {
    /**
     * Builds the flag URL from ci; a null ci puts the text "null" into the path.
     */
    val leagueFlagImage: String
        get() = "http://sports-data.example/cdn/images/categories/$ci.png"

    /**
     * Example: ci = 5 is read as flag 1 and then 5, while ci = null is read as a single 0, so the
     * next read is cn.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // The list is stored as a flag, then a count, then each match's own parcel data, so
            // CompetitionMatchResponse must read back exactly what its writeToParcel writes.
            mutableListOf<CompetitionMatchResponse>().apply {
                repeat(parcel.readInt()) { add(CompetitionMatchResponse.CREATOR.createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ci?.let {
            parcel.writeInt(1)
            parcel.writeInt(ci)
        } ?: parcel.writeInt(0)

        parcel.writeString(cn)

        li?.let {
            parcel.writeInt(1)
            parcel.writeInt(li)
        } ?: parcel.writeInt(0)
        parcel.writeString(ln)

        lp?.let {
            parcel.writeInt(1)
            parcel.writeInt(lp)
        } ?: parcel.writeInt(0)
        matches?.let {
            parcel.writeInt(1)
            parcel.writeInt(matches.size)
            matches.forEach { match ->
                match.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
        si?.let {
            parcel.writeInt(1)
            parcel.writeInt(si)
        } ?: parcel.writeInt(0)
        parcel.writeString(tcc)
    }

    companion object CREATOR : Parcelable.Creator<CompetitionListItemResponse> {
        override fun createFromParcel(parcel: Parcel): CompetitionListItemResponse {
            return CompetitionListItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionListItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
