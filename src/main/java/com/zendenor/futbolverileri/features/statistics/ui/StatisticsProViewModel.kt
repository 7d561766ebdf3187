/*
 * Exposes bet-statistics event types and bet events to the screen as LiveData, each fed by
 * collecting a flow from StatisticsUseCase. Every Resource the flow emits is mapped onto the
 * loading, empty and error state setters inherited from BaseViewModel, and successful data is
 * pushed into the matching LiveData. The event-type request and the events request are
 * independent, and only the events request cancels an earlier run of itself.
 */
package com.zendenor.futbolverileri.features.statistics.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.BetEventsResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.statistics.data.StatisticsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StatisticsProViewModel @Inject constructor(private val statisticsUseCase: StatisticsUseCase) : BaseViewModel() {
    private val _eventType = MutableLiveData<List<String>>()
    private val _betEvent = MutableLiveData<List<BetEventsResponse>>()
    val eventType: LiveData<List<String>> get() = _eventType
    val betEvent: LiveData<List<BetEventsResponse>> get() = _betEvent
    /**
     * Null until the first getBetStats call, then holds that call's collecting coroutine so the
     * next call can cancel it.
     */
    private var betStatsJob: Job? = null

    fun getBetStatsTypes(eventType: String) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared, and each call
        // starts a fresh collection.
        viewModelScope.launch {
            statisticsUseCase.getBetStatsTypes(eventType).collect {
                when (it) {
                    is Resource.Success -> {
                        // State flags are updated before the value is set, so an observer that
                        // reacts to the new list already sees loading switched off.
                        setNotEmptyState()
                        setNotLoadingState()
                        _eventType.value = it.data
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        // A failure marks the list empty, ends loading and forwards the message
                        // for display.
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                }
            }
        }
    }

    /** Cancels the request started before, so only the type selected last fills the list. */
    fun getBetStats(type: String) {
        // Cancelling stops the older coroutine's collect, so a slower earlier response can never
        // overwrite the list for the newer type.
        betStatsJob?.cancel()
        betStatsJob = viewModelScope.launch {
            statisticsUseCase.getBetStats(type).collect {
                when (it) {
                    is Resource.Success -> {
                        setNotEmptyState()
                        setNotLoadingState()
                        // The list is published even when empty, so observers clear old rows; then
                        // an empty or null result, for example emptyList(), overrides the
                        // not-empty state set above.
                        _betEvent.value = it.data
                        if (it.data.isNullOrEmpty()) setEmptyState()
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                }
            }
        }
    }
}
