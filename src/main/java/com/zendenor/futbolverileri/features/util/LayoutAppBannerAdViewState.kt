/*
 * Immutable banner ad state whose defaults give a hidden banner with empty URLs.
 */
package com.zendenor.futbolverileri.features.util

data class LayoutAppBannerAdViewState(
    val visibility : Boolean = false,
    val referrerUrl : String = "",
    val imageUrl : String = ""
)
