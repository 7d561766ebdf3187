package com.zendenor.futbolverileri.common.domain.model.v3

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.zendenor.futbolverileri.util.LogoUtil

/**
 * A competition with the matches of the day. Parcelable so a list of leagues can travel in the
 * league filter's arguments.
 */
@Parcelize
data class League(
    val id: String,
    val name: String,
    val seasonId: String,
    val areaId: String,
    val areaName: String,
    val matches: List<Match>
) : Parcelable

/**
 * Only areaId is passed, so nothing else about the league affects the URL.
 */
val League.logoUrl get() = LogoUtil.getLogoUrlForLeague(this.areaId)
