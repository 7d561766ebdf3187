// Stand-in for the OneSignal 3.x SDK's subscription state: the device's player id and push token.
package com.onesignal

class OSPermissionSubscriptionState(val subscriptionStatus: OSSubscriptionState)

class OSSubscriptionState(val userId: String, val pushToken: String)
