/*
 * Sends a password-reset request for a username and turns the use case's stream of Resource states
 * into the base class's loading, error and empty states, plus a Boolean result in
 * forgetPasswordLiveData. Values are handled one by one in arrival order inside viewModelScope, so
 * collection stops when the view model is cleared.
 */
package com.zendenor.futbolverileri.features.auth.forgetpassword.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.lanvivia.futbolverileri.data.usecases.ForgetPasswordUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ForgetPasswordViewModel @Inject constructor(
    private val forgetPasswordUseCase: ForgetPasswordUseCase
): BaseViewModel(){

    /**
     * Written only on Success, so an Error never posts a value here.
     */
    val forgetPasswordLiveData = MutableLiveData<Boolean>()

    fun forgetPassword(username:String){
        viewModelScope.launch {
            forgetPasswordUseCase.forgetPassword(username).collect {resource ->
                when (resource) {
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Assigned through value, which is allowed here because viewModelScope
                        // runs on the main dispatcher.
                        forgetPasswordLiveData.value = resource.data
                    }
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Error -> {
                        setErrorState(resource.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }
}
