/*
 * Exposes the radar list, the user's radar notification status, the add and delete notification
 * results, and a premium flag to the UI through LiveData. Each loader launches a coroutine in
 * viewModelScope, collects a Resource flow from RadarUseCase, and maps Loading, Success and Error
 * onto the base class's loading, error and empty states. All four flows share that one loading
 * state, so a Loading from one flow can set loading again after another flow has finished.
 */
package com.zendenor.futbolverileri.features.radar.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.IddaaRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.premium.data.PremiumRepository
import com.zendenor.futbolverileri.features.radar.domain.RadarUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RadarViewModel @Inject constructor(
    private val radarUseCase: RadarUseCase,
    private val premiumRepository: PremiumRepository
) : BaseViewModel() {

    /**
     * Holds the latest list from a Success; an Error leaves it unchanged, so an earlier list stays
     * visible under the empty state.
     */
    var iddaaRadarLiveData = MutableLiveData<List<IddaaRadarResponse>>()
    val checkUserNotify = MutableLiveData<Boolean>()
    val addBetRadarNotify = MutableLiveData<Boolean>()
    val deleteBetRadarNotify = MutableLiveData<Boolean>()
    val hasPremium = MutableLiveData<Boolean>()

    /**
     * The premium check runs synchronously, so the flag is final when construction returns, while
     * the list and notification results arrive later from their coroutines.
     */
    init {
        // Başlangıçta premium false olarak ayarla
        hasPremium.value = false

        // Premium durumunu senkron olarak kontrol et
        hasPremium()

        // Radar listesini yükle
        getList()

        // Bildirim durumunu kontrol et
        checkBetRadarNotify()
    }

    fun getList() {
        // Radar listesini API'den al
        viewModelScope.launch {
            radarUseCase.getRadar().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        iddaaRadarLiveData.value = resource.data
                        setNotLoadingState()
                    }

                    is Resource.Loading -> {
                        setLoadingState()
                    }

                    is Resource.Error -> {
                        // The error message is set first, then loading is cleared, then the empty
                        // state is shown.
                        setErrorState(resource.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }

    fun checkBetRadarNotify() {
        viewModelScope.launch {
            radarUseCase.checkBetRadarNotify().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        checkUserNotify.value = resource.data
                        setNotLoadingState()
                    }

                    is Resource.Loading -> {
                        setLoadingState()
                    }

                    is Resource.Error -> {
                        // Unlike getList, no error message is passed; checkUserNotify keeps its
                        // previous value and only the empty state changes.
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }

    fun addBetRadarNotify() {
        viewModelScope.launch {
            radarUseCase.addBetRadarNotify().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The Boolean result of the add request, kept apart from checkUserNotify,
                        // which is only refreshed by checkBetRadarNotify.
                        addBetRadarNotify.value = resource.data
                        setNotLoadingState()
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

    fun deleteBetRadarNotify() {
        viewModelScope.launch {
            radarUseCase.deleteBetRadarNotify().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The Boolean result of the delete request; as with the add call,
                        // checkUserNotify is not updated here.
                        deleteBetRadarNotify.value = resource.data
                        setNotLoadingState()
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

    /**
     * Reads the repository on the calling thread and writes through LiveData.value, which must run
     * on the main thread. Both branches assign a non-null value, so the !! on the return reads the
     * flag just written.
     */
    fun hasPremium(): Boolean {
        // Premium durumu kontrolü - asenkron olmadan direkt kontrol et
        if (premiumRepository.hasPremiumSubscription()) {
            hasPremium.value = true
        } else {
            hasPremium.value = false
        }
        return hasPremium.value!!
    }
}
