// Stand-in for Firebase Remote Config: no config service runs here, so a fetch activates nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    fun fetchAndActivate(): Boolean = false

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
