/*
 * Loads the bet-assist table rows for one match and over-goals value, and exposes them with the
 * user's premium status through LiveData. getBetAssistList starts a coroutine in viewModelScope,
 * stores the premium flag, and then collects the use case's flow of Resource values. Each Loading,
 * Success or Error value is turned into BaseViewModel's loading, not-loading and empty state
 * calls. userPremium and nonPremium ask the premium use case afresh on each call and do not read
 * the isUserPremium LiveData.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.table.domain.BetAssistTableUseCase
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TableViewModel @Inject constructor(
    private val betAssistTableUseCase: BetAssistTableUseCase,
    private val premiumUseCase: PremiumUseCase
) : BaseViewModel() {
    /**
     * Updated only on a Success result; it is set to null when the success carries no data or no
     * rows.
     */
    val betAssistsLiveData = MutableLiveData<List<BetAssistResponse>>()
    val isUserPremium = MutableLiveData<Boolean>()

    fun userPremium(): Boolean {
        return premiumUseCase.hasPremiumSubscription()
    }

    fun nonPremium(): Boolean {
        return !premiumUseCase.hasPremiumSubscription()
    }

    fun getBetAssistList(matchId: String, overGoals: String) {
        viewModelScope.launch {
            // Assigned before the flow is collected, so the premium flag is already set when the
            // first rows are posted.
            isUserPremium.value = premiumUseCase.hasPremiumSubscription()
            betAssistTableUseCase.getBetAssistList(
                matchId = matchId,
                overGoals = overGoals
            ).collect{ result->
                when (result) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        // The safe call turns a missing payload into a null list rather than
                        // throwing.
                        betAssistsLiveData.value = result.data?.rows
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        setNotLoadingState()
                        // Loading is cleared before the empty state is set; the last posted rows
                        // stay in betAssistsLiveData because an error does not touch them.
                        setEmptyState()
                    }
                }
            }
        }
    }
}
