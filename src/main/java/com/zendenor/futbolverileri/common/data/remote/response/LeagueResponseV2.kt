/*
 * Holds one league entry from a remote JSON response, mapped from short keys by Gson, with its
 * list of matches. writeToParcel flattens the fields in a fixed order, and the CREATOR companion
 * reads them back in that same order, so both must change together. Nullable numbers and the match
 * list are preceded by a presence flag, while strings are written directly.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeagueResponseV2(
    @SerializedName("ci")
    val categoryId: Int? = 0,
    @SerializedName("cn")
    val categoryName: String? = "",
    @SerializedName("gn")
    val gn: String? = "",
    @SerializedName("li")
    val leagueId: Int? = 0,
    @SerializedName("ln")
    val leagueName: String = "",
    @SerializedName("lp")
    val leaguePriority: Int? = 0,
    @SerializedName("m")
    val matches: List<MatchResponse>? = null,
    @SerializedName("si")
    val seasonId: Int? = 0
) : Parcelable {

    /**
     * The path is built from categoryId, so a null id appears in the path as the text null.
     */
    val leagueFlagImage: String
        get() = "http://media.example/cdn/images/categories/$categoryId.png"

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, a categoryId of 5 writes 1 then 5, while null writes only 0;
            // createFromParcel reads the flag first to decide whether a value follows.
            categoryId?.let {
                writeInt(1)
                writeInt(categoryId)
            } ?: writeInt(0)
            writeString(categoryName)
            writeString(gn)
            leagueId?.let {
                writeInt(1)
                writeInt(leagueId)
            } ?: writeInt(0)
            writeString(leagueName)
            leaguePriority?.let {
                writeInt(1)
                writeInt(leaguePriority)
            } ?: writeInt(0)
            // The list is written as the flag, then its size, then each match in turn, so an empty
            // list still writes flag 1 and size 0, which keeps it distinct from null.
            matches?.let {
                writeInt(1)
                writeInt(matches.size)
                matches.forEach {
                    item ->
                    item.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
            seasonId?.let {
                writeInt(1)
                writeInt(seasonId)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeagueResponseV2> {
        override fun createFromParcel(parcel: Parcel): LeagueResponseV2 {
            return with(parcel) {
                // Arguments are read by position in exactly the order writeToParcel wrote them,
                // and leagueName is never null, so its string is asserted with !!.
                LeagueResponseV2(
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    readString()!!,
                    if (readInt() != 0) readInt() else null,
                    if (readInt() != 0) {
                        val count = readInt()
                        ArrayList<MatchResponse>(count).apply {
                            repeat(count) {
                                add(MatchResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                    if (readInt() != 0) readInt() else null
                )
            }
        }

        override fun newArray(size: Int): Array<LeagueResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
