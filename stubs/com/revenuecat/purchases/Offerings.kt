// Stand-in for the RevenueCat SDK's offering types: offerings, an offering and its packages.
package com.revenuecat.purchases

import com.android.billingclient.api.SkuDetails

class Offerings(val current: Offering?)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: SkuDetails)
