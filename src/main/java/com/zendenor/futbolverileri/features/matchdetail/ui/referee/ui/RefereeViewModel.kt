/*
 * Holds the referee data for the referee screen and maps the use case's Resource stream onto
 * LiveData and the base loading and empty flags. Each fetch runs in viewModelScope, so it is
 * cancelled when the view model is cleared. Loading shows the loader, Success publishes the data
 * and clears both flags, and Error clears loading and marks the screen empty.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.referee.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.RefereeResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.matchdetail.ui.referee.domain.RefereeUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RefereeViewModel @Inject constructor(private val refereeUseCase: RefereeUseCase) : BaseViewModel() {

    private val mutableRefereeLiveData = MutableLiveData<RefereeResponse>()
    val refereeLiveData: LiveData<RefereeResponse> = mutableRefereeLiveData


    /**
     * Each call launches a separate collector, and earlier collectors keep running alongside it.
     */
    fun fetchReferee(matchId: Int) {
        viewModelScope.launch {
            refereeUseCase.fetchReferee(matchId).collect {
                when (it) {
                    is Resource.Loading -> {
                        setLoadingState()
                        setNotEmptyState()
                    }
                    is Resource.Success -> {
                        mutableRefereeLiveData.value = it.data
                        setNotLoadingState()
                        setNotEmptyState()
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
