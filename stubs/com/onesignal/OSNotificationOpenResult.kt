// Stand-in for the OneSignal 3.x SDK's notification types (open result, notification, payload).
package com.onesignal

import org.json.JSONObject

class OSNotificationOpenResult(val notification: OSNotification)

class OSNotification(val payload: OSNotificationPayload)

class OSNotificationPayload(val additionalData: JSONObject?, val launchURL: String?)
