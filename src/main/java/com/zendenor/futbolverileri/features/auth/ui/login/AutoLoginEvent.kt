/*
 * Carries an optional username and password as a Parcelable for bundling.
 */
package com.zendenor.futbolverileri.features.auth.ui.login

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoLoginEvent(
    val username: String?,
    val password: String?
) : Parcelable
