/*
 * Team identity record that Android can pass between components through a Parcel; the logo URL is
 * derived on demand from the id.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import android.os.Parcel
import android.os.Parcelable
import com.zendenor.futbolverileri.util.LogoUtil

data class Team(
    val id: String,
    val name: String,
    val displayName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        /**
         * Strings must be read in the same order writeToParcel wrote them (id, name, displayName);
         * a null string here throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Extension property recomputed on every access by passing id to LogoUtil; it is neither stored
 * nor parcelled.
 */
val Team.logoUrl: String
    get() {
        return LogoUtil.getLogoUrlForTeam(id)
    }
