/*
 * Reads and writes the premium subscription flag and the last suggestion timestamp by handing
 * every call straight to PremiumLocalDataSource, adding no caching, checks or conversion.
 */
package com.zendenor.futbolverileri.features.premium.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.features.premium.data.local.PremiumLocalDataSource
import javax.inject.Inject

class PremiumRepository @Inject constructor(
    private val premiumLocalDataSource: PremiumLocalDataSource
) : BaseRepository() {

    fun hasPremiumSubscription(): Boolean = premiumLocalDataSource.hasPremiumSubscription()

    fun setPremiumSubscriptionState(hasPremiumSubscription: Boolean) =
        premiumLocalDataSource.setPremiumSubscriptionState(hasPremiumSubscription)

    /**
     * Returns 0 when no suggestion date has been saved, which
     * PremiumSubscriptionSuggestionDataSource treats as a reason to suggest.
     */
    fun getLastPremiumSubscriptionSuggestionDate(): Long {
        return premiumLocalDataSource.getLastPremiumSubscriptionSuggestionDate()
    }

    fun setLastPremiumSubscriptionSuggestionDate(date: Long) {
        premiumLocalDataSource.setLastPremiumSubscriptionSuggestionDate(date)
    }

}
