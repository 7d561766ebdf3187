/*
 * League details made Parcelable through @Parcelize, so instances can travel inside Bundles.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MatchLeague(
    val id: String,
    val name: String,
    val seasonId: Int,
    val areaId: Int,
    val areaName: String
) : Parcelable
