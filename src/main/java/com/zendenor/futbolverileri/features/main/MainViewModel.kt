/*
 * Connects the main screen to premium subscription storage. It records the subscription state,
 * asks the suggestion data source whether to offer a subscription, and exposes a positive answer
 * as LiveData. After showing the offer, callers should call proSubscriptionSuggested so the next
 * check sees the new date.
 */
package com.zendenor.futbolverileri.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.features.premium.data.PremiumRepository
import com.zendenor.futbolverileri.features.premium.data.local.PremiumSubscriptionSuggestionDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val premiumRepository: PremiumRepository,
    private val premiumSubscriptionSuggestionDataSource: PremiumSubscriptionSuggestionDataSource
) : BaseViewModel() {

    private val mutableProSubscriptionSuggestLiveData = MutableLiveData<Boolean>()
    val proSubscriptionSuggestLiveData: LiveData<Boolean> get() = mutableProSubscriptionSuggestLiveData


    fun setProSubscriptionState(hasSubscription: Boolean) {
        premiumRepository.setPremiumSubscriptionState(hasSubscription)
    }

    fun shouldSuggestProSubscription() {
        viewModelScope.launch {
            premiumSubscriptionSuggestionDataSource.shouldSuggestProSubscription(
                premiumRepository.getLastPremiumSubscriptionSuggestionDate(),
                premiumRepository.hasPremiumSubscription()
            ).collect { shouldShowSubscribeNowDialog ->
                if (shouldShowSubscribeNowDialog) {
                    // Only true is ever posted, so the LiveData never switches back to false, and
                    // observers receive nothing while no suggestion is due.
                    mutableProSubscriptionSuggestLiveData.value = shouldShowSubscribeNowDialog
                }
            }
        }
    }

    fun proSubscriptionSuggested() {
        // Stores the current epoch time in milliseconds as the last suggestion date, which the
        // next shouldSuggestProSubscription call passes to the data source.
        premiumRepository.setLastPremiumSubscriptionSuggestionDate(System.currentTimeMillis())
    }
}
