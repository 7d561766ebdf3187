// Stand-in for the RevenueCat SDK's purchase callback.
package com.revenuecat.purchases.interfaces

import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError

/**
 * Reports purchase success or error.
 */
interface MakePurchaseListener {
    fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo)

    fun onError(error: PurchasesError, userCancelled: Boolean)
}
