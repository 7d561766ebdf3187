package com.zendenor.futbolverileri.common.data.local

import android.content.Context
import android.content.SharedPreferences
import com.onesignal.OneSignal

/**
 * The device's push ids, sent with every notification, favourite and notify request. They are
 * taken from the push SDK on the first init and kept, so the backend sees the same ids on every
 * start.
 */
object OneSignalLocalDataSource {

    private lateinit var sharedPreferences: SharedPreferences

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(ONE_SIGNAL, Context.MODE_PRIVATE)
        if (!sharedPreferences.contains(PLAYER_ID)) {
            val status = OneSignal.getPermissionSubscriptionState().subscriptionStatus
            sharedPreferences.edit()
                .putString(PLAYER_ID, status.userId)
                .putString(PUSH_TOKEN, status.pushToken)
                .apply()
        }
    }

    fun getPlayerId(): String = sharedPreferences.getString(PLAYER_ID, null).orEmpty()

    fun getPushToken(): String = sharedPreferences.getString(PUSH_TOKEN, null).orEmpty()

    private const val ONE_SIGNAL = "ONE_SIGNAL"
    private const val PLAYER_ID = "PLAYER_ID"
    private const val PUSH_TOKEN = "PUSH_TOKEN"
}
