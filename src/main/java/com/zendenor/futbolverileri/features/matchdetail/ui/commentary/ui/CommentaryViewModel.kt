/*
 * Turns the use case's timeline flow into screen state. A loading result shows the loading layout.
 * A success hides it and publishes the event list, and an error hides it and switches to the empty
 * state. Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.commentary.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchTimelineEventRemote
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.commentary.domain.CommentaryUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CommentaryViewModel @Inject constructor(
    private val commentaryUseCase: CommentaryUseCase
) : BaseViewModel() {

    /**
     * Written only from the collector below; the fragment reads it through the read-only
     * commentaryLiveData.
     */
    private val _commentaryLiveData = MutableLiveData<List<MatchTimelineEventRemote>>()
    val commentaryLiveData get() : LiveData<List<MatchTimelineEventRemote>> = _commentaryLiveData

    fun fetchCommentary(matchId: Int) {
        // Each call launches its own collection, so calling twice leaves two collectors updating
        // the same state.
        viewModelScope.launch {
            commentaryUseCase.fetchTimeline(matchId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Only the events list of the response is kept for display.
                        _commentaryLiveData.value = result.data.events
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        setNotLoadingState()
                        setEmptyState()
                    }
                }

            }
        }
    }
}
