/*
 * Loads the current RevenueCat offering and turns each package whose product SKU is the monthly
 * pro id into a PremiumOffer. The full list goes to premiumSubscriptionOffersLiveData.
 * makePurchaseLiveData receives the offers one by one, so it is left holding the last match.
 * Subscription state changes are handed straight to PremiumUseCase.
 */
package com.zendenor.futbolverileri.features.premium.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase
import com.zendenor.futbolverileri.features.premium.domain.model.PremiumOffer
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import javax.inject.Inject

class PremiumViewModel @Inject constructor(
    private val premiumUseCase: PremiumUseCase
) : BaseViewModel() {

    val premiumSubscriptionOffersLiveData = MutableLiveData<List<PremiumOffer>>()
    /**
     * Read-only view of the same LiveData object.
     */
    val proSubscriptionOffersLiveData: LiveData<List<PremiumOffer>> =
        premiumSubscriptionOffersLiveData
    private val mutableMakePurchaseLiveData = MutableLiveData<PremiumOffer>()
    val makePurchaseLiveData: LiveData<PremiumOffer> = mutableMakePurchaseLiveData

    fun setTipsSubscriptionState(boolean: Boolean) = premiumUseCase.setPremiumSubscriptionState(boolean)

    fun getProducts() {
        // A new list is built on each call and filled only inside the callback, after the
        // offerings arrive.
        val offerList = arrayListOf<PremiumOffer>()
        Purchases.sharedInstance.getOfferingsWith(onError = {
        }) { offerings ->

            offerings.current?.availablePackages?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                when (it.product.sku) {
                    "santra_monthly_pro" ->
                        offerList.add(
                            PremiumOffer(
                                it.product.sku,
                                it.product.priceAmountMicros,
                                it.product.price,
                                it.product.priceCurrencyCode,
                                it.product
                            )
                        )
                }
            }
            premiumSubscriptionOffersLiveData.value = offerList

            // Each assignment notifies active observers; with two matches, for example, the
            // activity's observer runs twice and keeps the second offer.
            offerList.forEach { premiumOffer ->
                mutableMakePurchaseLiveData.value = premiumOffer
            }
        }
    }

}
