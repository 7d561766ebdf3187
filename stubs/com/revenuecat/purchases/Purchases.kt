// Stand-in for the RevenueCat Purchases SDK (4.x): it answers unpaid. The one offering holds a
// monthly package, the purchaser has no entitlement, and every purchase ends in an error.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.interfaces.MakePurchaseListener

class Purchases private constructor() {

    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val product = SkuDetails(
            """{"productId":"santra_monthly_pro","type":"subs","price":"${'$'}4.99",""" +
                """"price_amount_micros":4990000,"price_currency_code":"USD",""" +
                """"title":"Monthly pro","description":"Monthly pro subscription","subscriptionPeriod":"P1M"}"""
        )
        val offering = Offering("default", listOf(Package("\$rc_monthly", product)))
        onSuccess(Offerings(offering))
    }

    /**
     * onError is never called, unlike the SDK, which reports fetch failures through it.
     */
    fun getPurchaserInfo(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) {
        onSuccess(PurchaserInfo(emptySet()))
    }

    fun purchaseProduct(activity: Activity, skuDetails: SkuDetails, listener: MakePurchaseListener) {
        listener.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false)
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        /**
         * The context and API key are ignored here, whereas the SDK uses the key to set up its
         * backend connection; this only stores a fresh instance as the shared one.
         */
        @JvmStatic
        fun configure(context: Context, apiKey: String): Purchases {
            sharedInstance = Purchases()
            return sharedInstance
        }
    }
}

fun Purchases.getOfferingsWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (Offerings) -> Unit
) = getOfferings(onError, onSuccess)

fun Purchases.getPurchaserInfoWith(
    onError: (PurchasesError) -> Unit = {},
    onSuccess: (PurchaserInfo) -> Unit
) = getPurchaserInfo(onError, onSuccess)
