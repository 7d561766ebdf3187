/*
 * Parcelable launch arguments for MainActivity; the notification item defaults to null, so an
 * empty instance is valid when no push notification started the screen.
 */
package com.zendenor.futbolverileri.features.main

import android.os.Parcelable

import com.zendenor.futbolverileri.common.domain.model.OneSignalNotificationItem

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MainActivityArguments(
    val oneSignalNotificationItem: OneSignalNotificationItem? = null
) : Parcelable {
    companion object {
        /** Intent extra under which MainActivity receives these arguments. */
        const val BUNDLE_KEY = "MAIN_ACTIVITY_ARGUMENTS"
    }
}
