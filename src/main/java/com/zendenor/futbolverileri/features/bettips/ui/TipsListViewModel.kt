/*
 * Backs a bet-tips screen by loading regular or live tips into tipsListLiveData and keeping a
 * notification switch in step with the server. Each remote call returns a Resource flow that is
 * collected in viewModelScope. Loading, Success and Error are mapped onto the base view model's
 * loading, error and empty states. Both tip loaders write to the same LiveData, so whichever emits
 * last is what the screen shows. Within this class, the switch LiveData is set from the stored
 * preference or after a successful add or remove.
 */
package com.zendenor.futbolverileri.features.bettips.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.local.OneSignalLocalDataSource
import com.zendenor.futbolverileri.common.data.remote.request.BettingNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.Tip
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.bettips.domain.BetTipsUseCase
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class TipsListViewModel @Inject constructor(
    internal val betTipsUseCase: BetTipsUseCase,
    private val getHasProSubscriptionUseCase: PremiumUseCase) : BaseViewModel() {

    /**
     * Shared by tipList and getLiveTips. An Error emission never touches it, so the last
     * successful list stays visible next to the error state.
     */
    val tipsListLiveData = MutableLiveData<List<Tip>>()
    val notifySwitchStateLiveData= MutableLiveData<Boolean>()
    val needAuthenticationLiveData = MutableLiveData<Boolean>()


    init {
        this.hasTipsSubscription()
    }

    fun tipList() {
        viewModelScope.launch {
            betTipsUseCase.fetchBetTips(live = false)
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            setLoadingState()
                        }
                        is Resource.Success -> {
                            // The list is published before loading is cleared. Setting value
                            // directly is fine because viewModelScope collects on the main
                            // dispatcher.
                            tipsListLiveData.value = it.data
                            setNotLoadingState()
                        }
                        is Resource.Error -> {
                            setErrorState(it.errorMessage)
                            setNotLoadingState()
                            setEmptyState()
                        }
                    }
                }
        }
    }

    fun getLiveTips() {
        viewModelScope.launch {
            // Same flow as tipList() but for live tips.
            betTipsUseCase.fetchBetTips(live = true)
                .collect {
                    when(it) {
                        is Resource.Loading -> {
                            setLoadingState()
                        }
                        is Resource.Success -> {
                            tipsListLiveData.value = it.data
                            setNotLoadingState()
                        }
                        is Resource.Error -> {
                            setErrorState(it.errorMessage)
                            setNotLoadingState()
                            setEmptyState()
                        }
                    }
                }
        }
    }

    fun getUserGettingNotifyState() {
        // Seeds the switch synchronously from the use case's stored preference, without going
        // through the loading states.
        notifySwitchStateLiveData.value = betTipsUseCase.getUserGettingNotifyState()
    }

    fun onGetBettingNotifySwitchClicked(state: Boolean) {
        // This method does not set the switch LiveData itself. If the request fails, the switch
        // keeps its previous value, and the UI can roll back the toggle.
        if(state) addBettingNotify() else removeBettingNotify()
    }

    fun hasTipsSubscription(): Boolean {
        // Asks the premium use case on every call; nothing is cached here.
        return getHasProSubscriptionUseCase.hasPremiumSubscription()
    }

    ////  PRIVATES

    private fun addBettingNotify() {
        viewModelScope.launch {
            // The player id and push token are read from OneSignalLocalDataSource at the moment
            // the switch is turned on, not stored by this view model.
            betTipsUseCase.addBettingNotify(
                BettingNotifyRequest(
                    playerId = OneSignalLocalDataSource.getPlayerId(),
                    token = OneSignalLocalDataSource.getPushToken()
                ))
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            setLoadingState()
                        }
                        is Resource.Error -> {
                            setErrorState(it.errorMessage)
                            setNotLoadingState()
                            setEmptyState()
                        }

                        is Resource.Success -> {
                            // Only a success stores the preference and then flips the switch to
                            // true; Loading and Error leave both unchanged.
                            betTipsUseCase.setCurrentUserGettingNotify(true)
                            notifySwitchStateLiveData.value = true
                            setNotLoadingState()
                        }
                    }
                }
        }
    }

    private fun removeBettingNotify() {
        viewModelScope.launch {
            // Removal sends only the player id, with no push token.
            betTipsUseCase.removeBettingNotify(OneSignalLocalDataSource.getPlayerId())
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            setLoadingState()
                        }
                        is Resource.Error -> {
                            setErrorState(it.errorMessage)
                            setNotLoadingState()
                            setEmptyState()
                        }

                        is Resource.Success -> {
                            // Mirrors addBettingNotify: the stored preference is updated first,
                            // then the switch is set to false.
                            betTipsUseCase.setCurrentUserGettingNotify(false)
                            notifySwitchStateLiveData.value = false
                            setNotLoadingState()
                        }
                    }
                }
        }
    }

}
