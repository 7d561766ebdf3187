/*
 * Keeps one boolean in its own private preferences file. Every read and write goes straight to
 * SharedPreferences, with no cached copy.
 */
package com.zendenor.futbolverileri.common.data.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Stores whether the user asked for betting-tip notifications; false until set.
 */
class BettingNotifyLocalDataSource @Inject constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(BETTING_NOTIFY, Context.MODE_PRIVATE)

    fun getUserGettingNotifyState(): Boolean =
        sharedPreferences.getBoolean(USER_BETTING_NOTIFY_STATE, false)

    fun setUserBettingNotifyState(isUserGetBettingNotify: Boolean) {
        // apply writes to disk in the background, but the new value is visible to
        // getUserGettingNotifyState at once.
        sharedPreferences.edit().putBoolean(USER_BETTING_NOTIFY_STATE, isUserGetBettingNotify).apply()
    }

    companion object {
        private const val BETTING_NOTIFY = "BETTING_NOTIFY"
        private const val USER_BETTING_NOTIFY_STATE = "USER_BETTING_NOTIFY_STATE"
    }
}
