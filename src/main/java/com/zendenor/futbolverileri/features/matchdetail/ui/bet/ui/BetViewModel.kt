/*
 * Collects the bet flow for a match and maps each Resource state onto the shared loading and empty
 * states from BaseViewModel. It publishes the bet event through LiveData.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.bet.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.BetEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.bet.domain.BetUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BetViewModel @Inject constructor(private val betUseCase: BetUseCase) : BaseViewModel() {

    private val _betEvent = MutableLiveData<BetEvent>()
    val betEvent: LiveData<BetEvent> = _betEvent

    /**
     * Each call launches a new coroutine in viewModelScope, and earlier calls are not cancelled.
     * The returned Job lets the caller cancel this one.
     */
    fun fetchBet(matchId: String): Job = viewModelScope.launch {
        betUseCase.fetchBet(matchId).collect {
            when (it) {
                is Resource.Success -> {
                    setNotLoadingState()
                    setNotEmptyState()
                    // Only Success updates the event, so after an Error the last loaded event
                    // stays in the LiveData.
                    _betEvent.value = it.data
                }
                is Resource.Loading -> {
                    setLoadingState()
                    setNotEmptyState()
                }
                is Resource.Error -> {
                    setNotLoadingState()
                    // An error is shown as the empty state, not as a separate error view.
                    setEmptyState()
                }
            }
        }
    }
}
