package com.zendenor.futbolverileri.util.locale

import java.util.Locale

/**
 * Keeps the user's country (from the geo lookup) in memory for the running process.
 */
object LocaleHelper {

    private var country: String? = null

    fun getCountry(): String? = country

    fun setCountry(country: String?) {
        this.country = country
    }

    fun getLangShortCode(): String = Locale.getDefault().language
}
