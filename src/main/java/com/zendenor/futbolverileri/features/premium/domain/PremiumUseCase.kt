/*
 * Gives the domain layer the premium flag and the suggestion timestamp. Each method passes its
 * call one-to-one to PremiumRepository without changing it.
 */
package com.zendenor.futbolverileri.features.premium.domain

import com.zendenor.futbolverileri.features.premium.data.PremiumRepository
import javax.inject.Inject

class PremiumUseCase @Inject constructor(
    private val premiumRepository: PremiumRepository
) {
    fun hasPremiumSubscription(): Boolean = premiumRepository.hasPremiumSubscription()

    fun setPremiumSubscriptionState(hasPremiumSubscription: Boolean) =
        premiumRepository.setPremiumSubscriptionState(hasPremiumSubscription)

    /**
     * Returns 0 when no suggestion has been recorded yet.
     */
    fun getLastPremiumSubscriptionSuggestionDate(): Long {
        return premiumRepository.getLastPremiumSubscriptionSuggestionDate()
    }

    fun setLastPremiumSubscriptionSuggestionDate(date: Long) {
        premiumRepository.setLastPremiumSubscriptionSuggestionDate(date)
    }
}
