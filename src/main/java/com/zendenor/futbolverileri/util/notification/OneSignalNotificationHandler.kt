/*
 * Handles a tapped OneSignal push by packing its additional data and launch URL into
 * MainActivityArguments and starting MainActivity. The payload's additional JSON is parsed by Gson
 * into AdditionalDataItem; if it is missing, it stays null.
 */
package com.zendenor.futbolverileri.util.notification

import android.content.Context
import android.content.Intent
import com.zendenor.futbolverileri.common.domain.model.AdditionalDataItem
import com.zendenor.futbolverileri.common.domain.model.OneSignalNotificationItem
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.main.MainActivityArguments
import com.google.gson.Gson
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import javax.inject.Inject

/**
 * Opens MainActivity for a tapped push notification, handing over its additional data and launch
 * URL; MainActivity decides where to go from there.
 */
class OneSignalNotificationHandler @Inject constructor(
    private val ctx: Context,
    private val gson: Gson
) : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenResult) {
        val payload = result.notification.payload
        val additionalData = payload.additionalData?.let {
            // The JSON object is turned back into a string so Gson can parse it into
            // AdditionalDataItem.
            gson.fromJson(it.toString(), AdditionalDataItem::class.java)
        }
        val item = OneSignalNotificationItem(additionalData, payload.launchURL)

        val intent = Intent(ctx, MainActivity::class.java).apply {
            putExtra(MainActivityArguments.BUNDLE_KEY, MainActivityArguments(item))
            // Required because ctx is an injected Context rather than a running Activity, and
            // starting an activity from outside one needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }
}
