/*
 * Holds one football match record whose fields are all nullable, derives winner flags and team
 * logo URLs from it, and turns it into an Android Parcel and back. writeToParcel writes the fields
 * in constructor order, and the Parcel constructor reads them back in that same order, so the two
 * must always change together. Strings go through writeString and readString, and the date goes
 * through writeSerializable. Each nullable Int or Boolean is written as its own group of ints. The
 * CREATOR companion is the entry point the Parcelable framework calls to rebuild instances from
 * that stream.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.util.LogoUtil
import java.util.Date

/**
 * Every constructor parameter is nullable, so a record can be built with any subset of its data.
 * The data class equality, hashCode and copy cover all of these parameters but not the derived
 * getters below.
 */
data class Match(
    val acorner: Int?,
    val areaId: String?,
    val areaName: String?,
    val ared: Int?,
    val ascoreAG: Int?,
    val awayOfficial: String?,
    val awayShort: String?,
    val awayTeam: String?,
    val awayTeamId: String?,
    val ayellow: Int?,
    val cancelled: Boolean?,
    val comm: Boolean?,
    val competitionId: String?,
    val competitionName: String?,
    val coverageLevel: String?,
    val date: String?,
    val dateTimeUtc: Date?,
    val ended: Boolean?,
    val halfTime: Boolean?,
    val hasStats: Boolean?,
    val hcorner: Int?,
    val homeOfficial: String?,
    val homeShort: String?,
    val homeTeam: String?,
    val homeTeamId: String?,
    val hred: Int?,
    val hscoreAG: Int?,
    val hyellow: Int?,
    val id: String?,
    val iddaaId: Int?,
    val iddaaLive: Boolean?,
    val iddaaTips: Boolean?,
    val lineups: Boolean?,
    val live: Boolean?,
    val liveStream: Boolean?,
    val matchStatus: String?,
    val matchTime: String?,
    val min: String?,
    val ms1: String?,
    val ms1Id: String?,
    val ms2: String?,
    val ms2Id: String?,
    val msX: String?,
    val msXId: String?,
    val notStarted: Boolean?,
    val optId: String?,
    val periodId: Int?,
    val postponed: Boolean?,
    val radarId: Int?,
    val score: String?,
    val score1h: String?,
    val score2h: String?,
    val scoreET: String?,
    val seasonId: String?,
    val st: String?,
    val stageId: String?,
    val stageName: String?,
    val time: String?,
    val bet3Id: String?,
    val sofId: String?
) : Parcelable {

    // Only iddaaId is checked; iddaaLive and iddaaTips have no effect on this flag.
    val hasIddaa: Boolean
        get() = this.iddaaId != null

    // Score is expected as "H - A"; either side may have more than one digit
    private val goals: List<Int>?
        get() = this.score?.split("-")?.mapNotNull { it.trim().toIntOrNull() }?.takeIf { it.size == 2 }

    // A score that is missing or does not parse to exactly two numbers gives null goals, and so
    // false. For example "2 - 1" gives [2, 1] and true, while "3 - x" keeps only [3], fails the
    // size check and gives false.
    val homeWinner: Boolean
        get() = this.goals?.let { it[0] > it[1] } == true

    // A draw such as "1 - 1", or an unparsable score, makes both this and homeWinner false, so
    // !homeWinner does not imply an away win.
    val awayWinner: Boolean
        get() = this.goals?.let { it[0] < it[1] } == true

    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // A null homeTeamId is replaced by an empty string before the call, so LogoUtil never receives
    // null. Because this is a getter, the URL is computed again on each access.
    val homeTeamLogoUrl: String? get() = LogoUtil.getLogoUrlForTeam(this.homeTeamId ?: "")

    // Follows the same rule as homeTeamLogoUrl, using awayTeamId.
    val awayTeamLogoUrl: String? get() = LogoUtil.getLogoUrlForTeam(this.awayTeamId ?: "")

    // The result depends only on ended being exactly true. A false or null ended returns null,
    // even when halfTime is set or score1h is present.
    fun getFormattedFirstHalfScore(context: Context): String? {
        return if (ended == true) {
            // score1h is passed unchanged as the format argument of the half_time_score string
            // resource.
            context.getString(R.string.half_time_score, score1h)
        } else null
    }

    // flags is not used. The sequence of writes here is the wire format that the Parcel
    // constructor assumes, so inserting, removing or reordering a write shifts every later field
    // on read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present Int writes two ints, 1 and then the value, while null writes a single 0. The
        // reader takes one int and reads a second only when the first is non-zero, so a null costs
        // one slot and a value costs two.
        if (acorner != null) {
            parcel.writeInt(1)
            parcel.writeInt(acorner)
        } else parcel.writeInt(0)
        parcel.writeString(areaId)
        parcel.writeString(areaName)
        if (ared != null) {
            parcel.writeInt(1)
            parcel.writeInt(ared)
        } else parcel.writeInt(0)
        if (ascoreAG != null) {
            parcel.writeInt(1)
            parcel.writeInt(ascoreAG)
        } else parcel.writeInt(0)
        parcel.writeString(awayOfficial)
        parcel.writeString(awayShort)
        parcel.writeString(awayTeam)
        parcel.writeString(awayTeamId)
        if (ayellow != null) {
            parcel.writeInt(1)
            parcel.writeInt(ayellow)
        } else parcel.writeInt(0)
        // A present Boolean also uses two ints, the flag 1 and then 1 or 0 for its value. For
        // example cancelled = false writes 1, 0 and reads back as false, while null writes only 0
        // and reads back as null.
        if (cancelled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelled) 1 else 0)
        } else parcel.writeInt(0)
        if (comm != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (comm) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(competitionId)
        parcel.writeString(competitionName)
        parcel.writeString(coverageLevel)
        parcel.writeString(date)
        // The constructor reads this slot with readSerializable and casts it back to Date?, so it
        // must stay a Serializable write in this exact position.
        parcel.writeSerializable(dateTimeUtc)
        if (ended != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (ended) 1 else 0)
        } else parcel.writeInt(0)
        if (halfTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (halfTime) 1 else 0)
        } else parcel.writeInt(0)
        if (hasStats != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (hasStats) 1 else 0)
        } else parcel.writeInt(0)
        if (hcorner != null) {
            parcel.writeInt(1)
            parcel.writeInt(hcorner)
        } else parcel.writeInt(0)
        parcel.writeString(homeOfficial)
        parcel.writeString(homeShort)
        parcel.writeString(homeTeam)
        parcel.writeString(homeTeamId)
        if (hred != null) {
            parcel.writeInt(1)
            parcel.writeInt(hred)
        } else parcel.writeInt(0)
        if (hscoreAG != null) {
            parcel.writeInt(1)
            parcel.writeInt(hscoreAG)
        } else parcel.writeInt(0)
        if (hyellow != null) {
            parcel.writeInt(1)
            parcel.writeInt(hyellow)
        } else parcel.writeInt(0)
        // id is a plain string between hyellow and iddaaId; its position matters as much as its
        // type.
        parcel.writeString(id)
        if (iddaaId != null) {
            parcel.writeInt(1)
            parcel.writeInt(iddaaId)
        } else parcel.writeInt(0)
        if (iddaaLive != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (iddaaLive) 1 else 0)
        } else parcel.writeInt(0)
        if (iddaaTips != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (iddaaTips) 1 else 0)
        } else parcel.writeInt(0)
        if (lineups != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (lineups) 1 else 0)
        } else parcel.writeInt(0)
        if (live != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (live) 1 else 0)
        } else parcel.writeInt(0)
        if (liveStream != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (liveStream) 1 else 0)
        } else parcel.writeInt(0)
        parcel.writeString(matchStatus)
        parcel.writeString(matchTime)
        parcel.writeString(min)
        parcel.writeString(ms1)
        parcel.writeString(ms1Id)
        parcel.writeString(ms2)
        parcel.writeString(ms2Id)
        parcel.writeString(msX)
        parcel.writeString(msXId)
        // notStarted sits after the nine ms strings and before optId, matching the constructor's
        // read of a Boolean group at that point.
        if (notStarted != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (notStarted) 1 else 0)
        } else parcel.writeInt(0)
        // optId is a string placed between two Int groups. A read of the wrong kind here would use
        // a string slot as a flag and misalign everything after it.
        parcel.writeString(optId)
        if (periodId != null) {
            parcel.writeInt(1)
            parcel.writeInt(periodId)
        } else parcel.writeInt(0)
        if (postponed != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (postponed) 1 else 0)
        } else parcel.writeInt(0)
        if (radarId != null) {
            parcel.writeInt(1)
            parcel.writeInt(radarId)
        } else parcel.writeInt(0)
        // From score onward, every remaining field is a string, matching the run of readString
        // calls that closes the constructor.
        parcel.writeString(score)
        parcel.writeString(score1h)
        parcel.writeString(score2h)
        parcel.writeString(scoreET)
        parcel.writeString(seasonId)
        parcel.writeString(st)
        parcel.writeString(stageId)
        parcel.writeString(stageName)
        parcel.writeString(time)
        // bet3Id and sofId are the last values written. A new field is least disruptive when it is
        // appended to the end of both this method and the constructor.
        parcel.writeString(bet3Id)
        parcel.writeString(sofId)
    }

    // Returns 0 because none of the written values carry special contents such as file
    // descriptors.
    override fun describeContents(): Int = 0

    // The Parcelable framework looks up the creator through a static field named CREATOR, so the
    // companion must keep that name.
    companion object CREATOR : Parcelable.Creator<Match> {
        /**
         * Delegates to the Parcel constructor, which consumes values in the order writeToParcel
         * produced them.
         */
        override fun createFromParcel(parcel: Parcel): Match {
            return Match(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework fills
         * when it reads arrays of Match.
         */
        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }
}
