/*
 * Hand-written Parcelable that carries a team id, a team name and an optional list of ids to the
 * team detail screen. writeToParcel and createFromParcel must handle the fields in the same order.
 * A field added to one must be added at the same point in the other.
 */
package com.zendenor.futbolverileri.features.teamdetail

import android.os.Parcel
import android.os.Parcelable

data class TeamDetailFragmentArguments(
    val teamId: String?,
    val teamName: String?,
    val ids: ArrayList<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamId)
        parcel.writeString(teamName)
        // A 0/1 flag keeps a null list distinct from an empty one. For example, ["a","b"] is
        // written as 1, 2, "a", "b", while null is written as just 0.
        if (ids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ids.size)
            for (element in ids) {
                parcel.writeString(element)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamDetailFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): TeamDetailFragmentArguments {
            val teamId = parcel.readString()
            val teamName = parcel.readString()
            var ids : ArrayList<String>?
            if (parcel.readInt() == 0) {
                ids = null
            } else {
                var size = parcel.readInt()
                ids = ArrayList(size)
                // Counts the stored size down to zero, reading one string on each step.
                while (size != 0) {
                    @Suppress("UNCHECKED_CAST")
                    (ids as ArrayList<String?>).add(parcel.readString())
                    size--
                }
            }
            return TeamDetailFragmentArguments(teamId, teamName, ids)
        }

        override fun newArray(size: Int): Array<TeamDetailFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
