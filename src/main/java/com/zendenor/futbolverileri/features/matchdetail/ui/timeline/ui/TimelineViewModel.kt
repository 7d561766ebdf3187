/*
 * Turns the timeline fetch flow into screen state. Each emission sets the inherited loading and
 * empty flags, and a success also replaces the list items, which appear in reverse of the received
 * order.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchTimelineEvent
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.domain.TimelineUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.timeline.ui.adapter.TimelineListItem

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TimelineViewModel @Inject constructor(
    private val timelineUseCase: TimelineUseCase
) : BaseViewModel() {

    private val _listItems = MutableLiveData<List<TimelineListItem>>()
    val listItems: LiveData<List<TimelineListItem>> = _listItems

    /**
     * Each call launches its own collection in viewModelScope, which is cancelled when the view
     * model is cleared. Earlier calls keep collecting, so repeated calls can update state side by
     * side.
     */
    fun fetchTimeline(matchId: String): Job = viewModelScope.launch {
        timelineUseCase.fetchTimelineDetail(matchId).collect {
            when (it) {
                is Resource.Success -> {
                    // A success clears the empty state even when the event list is empty.
                    generateListItems(it.data)
                    setNotLoadingState()
                    setNotEmptyState()
                }
                is Resource.Loading -> {
                    setLoadingState()
                    setNotEmptyState()
                }
                is Resource.Error -> {
                    setNotLoadingState()
                    // An error shows the empty state but leaves any list posted earlier in place.
                    setEmptyState()
                }
            }
        }
    }

    private fun generateListItems(events: List<MatchTimelineEvent>) {
        // For example, if events A, B, C arrive, the items become C, B, A, each keeping its match
        // time, type and commentary. The value is set directly, which LiveData allows only on the
        // main thread, where viewModelScope runs.
        _listItems.value =
            events
                .reversed()
                .map { TimelineListItem(it.matchTime, it.type, it.commentary) }
    }
}
