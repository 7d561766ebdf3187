/*
 * Loads a match's goal bet statistics and turns the use case's Resource stream into UI state.
 * getBetAssistGoalList collects the flow in viewModelScope. Loading sets the loading flag. Success
 * clears that flag and publishes the data to betAssistGoalLiveData. Error clears the flag and
 * raises the empty state.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.BetAssistStatsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.domain.BetAssistGoalUseCase
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GoalViewModel @Inject constructor(
    private val betAssistGoalUseCase: BetAssistGoalUseCase,
    private val premiumUseCase: PremiumUseCase
) : BaseViewModel() {

    val betAssistGoalLiveData = MutableLiveData<BetAssistStatsResponse>()

    /**
     * Asks the premium use case each time it is called; the result is not cached here.
     */
    fun isPremium() = premiumUseCase.hasPremiumSubscription()

    fun getBetAssistGoalList(matchId: String) {
        viewModelScope.launch {
            betAssistGoalUseCase.getBetAssistStats(matchId).collect {
                when (it) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Only Success writes this LiveData, so a later error leaves any earlier
                        // result in place.
                        betAssistGoalLiveData.value = it.data
                    }
                    is Resource.Loading -> setLoadingState()
                    is Resource.Error -> {
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }
}
