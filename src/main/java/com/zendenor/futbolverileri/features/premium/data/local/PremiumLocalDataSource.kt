/*
 * Persists two values in a private SharedPreferences file: a Boolean subscription flag and a Long
 * suggestion timestamp. Each getter returns a fixed default when its key is absent. Each setter
 * opens its own editor and commits with apply().
 */
package com.zendenor.futbolverileri.features.premium.data.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class PremiumLocalDataSource @Inject constructor(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(
        SHARED_PREF_PREMIUM_SUBSCRIPTION,
        Context.MODE_PRIVATE
    )

    /**
     * Defaults to false, so a fresh install counts as not subscribed.
     */
    fun hasPremiumSubscription(): Boolean =
        sharedPreferences.getBoolean(SHARED_PREF_PREMIUM_SUBSCRIPTION_STATE, false)

    fun setPremiumSubscriptionState(hasPremiumSubscription: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(SHARED_PREF_PREMIUM_SUBSCRIPTION_STATE, hasPremiumSubscription)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a later read in this process sees the new value.
        editor.apply()
    }

    /**
     * 0 is the default for a missing key and doubles as the never-suggested marker.
     */
    fun getLastPremiumSubscriptionSuggestionDate(): Long =
        sharedPreferences.getLong(SHARED_PREF_PREMIUM_SUBSCRIPTION_SUGGESTION_DATE, 0)

    fun setLastPremiumSubscriptionSuggestionDate(date: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(SHARED_PREF_PREMIUM_SUBSCRIPTION_SUGGESTION_DATE,date)
        editor.apply()
    }


    companion object {
        private const val SHARED_PREF_PREMIUM_SUBSCRIPTION = "SHARED_PREF_PREMIUM_SUBSCRIPTION"
        private const val SHARED_PREF_PREMIUM_SUBSCRIPTION_STATE =
            "SHARED_PREF_PREMIUM_SUBSCRIPTION_STATE"
        private const val SHARED_PREF_PREMIUM_SUBSCRIPTION_SUGGESTION_DATE =
            "SHARED_PREF_PREMIUM_SUBSCRIPTION_SUGGESTION_DATE"
    }
}
