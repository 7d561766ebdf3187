/*
 * Declares one product identifier constant shared by the premium feature.
 */
package com.zendenor.futbolverileri.features.premium.data

const val SANTRA_MONTHLY_PRO_PRODUCT_ID = "santra_monthly_pro"
