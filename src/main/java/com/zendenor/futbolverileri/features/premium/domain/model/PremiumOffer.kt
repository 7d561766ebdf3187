/*
 * Holds one offer's id, price and currency with every field nullable. Its product can be
 * reassigned after construction.
 */
package com.zendenor.futbolverileri.features.premium.domain.model

import com.android.billingclient.api.SkuDetails

data class PremiumOffer(
    val id: String?,
    val price: Long?,
    val priceText: String?,
    val priceCurrencyCode: String?,
    var product: SkuDetails?
)
