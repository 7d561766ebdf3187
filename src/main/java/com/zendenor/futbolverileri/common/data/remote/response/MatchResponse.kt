/*
 * Carries one legacy match and converts it to and from a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order with the same encoding: eight strings,
 * seven flagged ints, three flagged booleans, two flagged ints, then the two logo strings. Adding,
 * removing or reordering a field means changing both sides; otherwise every later field is read
 * from the wrong position.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A match of the legacy endpoints (short keys: ht home team, at away team, hts/ats scores, tn
 * tournament, sd start date, l live, f finished). Parcelled by hand because LeagueResponseV2 calls
 * CREATOR and writeToParcel directly; each nullable Int or Boolean is written behind a 1/0 flag.
 */
data class MatchResponse(
    val ht: String?,
    val at: String?,
    val htc: String?,
    val tn: String?,
    val sd: String?,
    val formattedTime: String?,
    val msts: String?,
    val mm: String?,
    val hts: Int?,
    val ats: Int?,
    val iei: Int?,
    val HYC: Int?,
    val AYC: Int?,
    val homeTeamRedCardCount: Int?,
    val awayTeamRedCardCount: Int?,
    val isle: Boolean?,
    val f: Boolean?,
    val l: Boolean?,
    val fphs: Int?,
    val fpas: Int?,
    val homeTeamLogo: String?,
    val awayTeamLogo: String?
) : Parcelable {

    /**
     * True only when neither live nor finished is true. A null flag counts as not true, so a match
     * with both flags null reads as not started.
     */
    fun isMatchNotStarted(): Boolean = l != true && f != true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(ht, at, htc, tn, sd, formattedTime, msts, mm).forEach { parcel.writeString(it) }
        listOf(hts, ats, iei, HYC, AYC, homeTeamRedCardCount, awayTeamRedCardCount).forEach {
            parcel.writeNullableInt(it)
        }
        // Each Boolean becomes 1 or 0 before the flagged write, so true is written as 1,1, false
        // as 1,0 and null as a single 0.
        listOf(isle, f, l).forEach { parcel.writeNullableInt(it?.let { b -> if (b) 1 else 0 }) }
        parcel.writeNullableInt(fphs)
        parcel.writeNullableInt(fpas)
        parcel.writeString(homeTeamLogo)
        parcel.writeString(awayTeamLogo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MatchResponse> {
        private fun Parcel.writeNullableInt(value: Int?) {
            if (value != null) {
                writeInt(1)
                writeInt(value)
            } else writeInt(0)
        }

        /**
         * Reads the presence flag first and reads the value only when the flag is non-zero,
         * matching the one or two ints writeNullableInt wrote.
         */
        private fun Parcel.readNullableInt(): Int? = if (readInt() != 0) readInt() else null

        /**
         * Builds on readNullableInt: 0 becomes false, any other value becomes true, and null stays
         * null.
         */
        private fun Parcel.readNullableBoolean(): Boolean? = readNullableInt()?.let { it != 0 }

        override fun createFromParcel(parcel: Parcel): MatchResponse = with(parcel) {
            MatchResponse(
                readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readString(),
                readNullableInt(), readNullableInt(), readNullableInt(), readNullableInt(),
                readNullableInt(), readNullableInt(), readNullableInt(),
                readNullableBoolean(), readNullableBoolean(), readNullableBoolean(),
                readNullableInt(), readNullableInt(),
                readString(), readString()
            )
        }

        override fun newArray(size: Int): Array<MatchResponse?> = arrayOfNulls(size)
    }
}
