// Stand-in for the OneSignal 3.x push SDK: the init builder, the notification-opened handler and a fixed local subscription id. No push service runs here, so nothing is ever delivered.
package com.onesignal

import android.content.Context
import java.util.UUID

class OneSignal private constructor() {

    enum class OSInFocusDisplayOption { None, InAppAlert, Notification }

    fun interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    class Builder internal constructor() {
        fun inFocusDisplaying(displayOption: OSInFocusDisplayOption): Builder = this

        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler): Builder = this

        fun unsubscribeWhenNotificationsAreDisabled(set: Boolean): Builder = this

        fun init() {}
    }

    companion object {
        private val subscriptionState = OSPermissionSubscriptionState(
            OSSubscriptionState(UUID.randomUUID().toString(), UUID.randomUUID().toString())
        )

        @JvmStatic
        fun startInit(context: Context): Builder = Builder()

        @JvmStatic
        fun getPermissionSubscriptionState(): OSPermissionSubscriptionState = subscriptionState
    }
}
