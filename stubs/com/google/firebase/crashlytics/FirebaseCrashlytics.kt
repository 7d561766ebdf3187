// Stand-in for Firebase Crashlytics: no crash reporting service runs here, so nothing is recorded.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
