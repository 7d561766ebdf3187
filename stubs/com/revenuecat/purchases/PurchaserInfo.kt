// Stand-in for the RevenueCat SDK's purchaser info. No purchase completes here, so no
// subscription is ever active.
package com.revenuecat.purchases

class PurchaserInfo internal constructor(val activeSubscriptions: Set<String>)
