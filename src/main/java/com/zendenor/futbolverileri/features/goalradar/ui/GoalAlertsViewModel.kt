/*
 * Exposes goal radar data and the user's goal alert subscription to the UI through LiveData. On
 * construction it records premium status and checks whether goal alerts are already on. The fetch,
 * add, delete and check methods each collect a Resource flow from the goal radar use case. They
 * mirror Loading, Success and Error into the shared loading, empty and error state from
 * BaseViewModel, so the last emission from any call decides that state.
 */
package com.zendenor.futbolverileri.features.goalradar.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.request.AddGoalAlertNotifyRequest
import com.zendenor.futbolverileri.common.data.remote.response.GoalRadarResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.goalradar.domain.GoalRadarUseCase
import com.zendenor.futbolverileri.features.premium.domain.PremiumUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GoalAlertsViewModel @Inject constructor(
    private val goalRadarUseCase: GoalRadarUseCase,
    private val premiumRepository: PremiumUseCase
) : BaseViewModel() {

    val goalRadarLiveData = MutableLiveData<List<GoalRadarResponse>>()
    /**
     * These three flags stay null until their call first succeeds, and then hold the Boolean the
     * use case returned.
     */
    val checkUserNotify = MutableLiveData<Boolean?>()
    val addGoalAlertNotify = MutableLiveData<Boolean?>()
    val deleteGoalAlertNotify = MutableLiveData<Boolean?>()
    /**
     * Created once and passed to every add call.
     */
    private val addGoalAlertNotifyRequest = AddGoalAlertNotifyRequest()
    val hasPremium = MutableLiveData<Boolean?>()

    fun getGoalRadar() {
        // The coroutine belongs to viewModelScope, so collection stops when the ViewModel is
        // cleared.
        viewModelScope.launch {
            goalRadarUseCase.getGoalRadar().collect {
                when (it) {
                    is Resource.Success -> {
                        goalRadarLiveData.value = it.data
                        setNotEmptyState()
                        setNotLoadingState()
                    }
                    is Resource.Error -> {
                        // A failure also marks the content as empty, so the screen shows its empty
                        // view together with the error message.
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                }
            }
        }
    }

    fun addGoalAlertsNotify(){
        viewModelScope.launch {
            // Only the result goes into addGoalAlertNotify; the other alert flags keep their last
            // values.
            goalRadarUseCase.addGoalAlertsNotify(addGoalAlertNotifyRequest).collect {
                when (it) {
                    is Resource.Success -> {
                        addGoalAlertNotify.value = it.data
                        setNotEmptyState()
                        setNotLoadingState()
                    }
                    is Resource.Error -> {
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                }
            }
        }
    }

    fun deleteGoalAlertsNotify(){
        viewModelScope.launch {
            goalRadarUseCase.deleteGoalAlertsNotify().collect {
                when (it) {
                    is Resource.Success -> {
                        deleteGoalAlertNotify.value = it.data
                        setNotEmptyState()
                        setNotLoadingState()
                    }
                    is Resource.Error -> {
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                }
            }
        }
    }

    fun checkGoalAlertsNotify(){
        viewModelScope.launch {
            goalRadarUseCase.checkGoalAlertsNotify().collect {
                when (it) {
                    is Resource.Success -> {
                        checkUserNotify.value = it.data
                        setNotEmptyState()
                        setNotLoadingState()
                    }
                    is Resource.Error -> {
                        setEmptyState()
                        setNotLoadingState()
                        setErrorState(it.errorMessage)
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                }
            }
        }
    }

    /**
     * Runs after the property initializers above it, so the LiveData fields already exist when
     * these calls write to them. Moved above those declarations, hasPremium would write to an
     * uninitialized field.
     */
    init {
        hasPremium()
        checkGoalAlertsNotify()
    }

    /**
     * Reads the subscription flag synchronously, publishes it to hasPremium and returns that same
     * value. Setting value directly this way must happen on the main thread.
     */
    fun hasPremium() : Boolean{
        premiumRepository.hasPremiumSubscription()
        return if(premiumRepository.hasPremiumSubscription()){
            hasPremium.value = true
            hasPremium.value!!
        }else{
            hasPremium.value = false
            hasPremium.value!!
        }
    }
}
