/*
 * Builds a RegisterRequest from the form values and collects the use case's Flow in
 * viewModelScope. Each Resource state is mapped onto the base view model's loading, error and
 * empty states. A success posts a RegisterItem to registerLiveData, which the fragment turns into
 * a confirmation dialog.
 */
package com.zendenor.futbolverileri.features.auth.ui.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.request.RegisterRequest
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.register.data.RegisterUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(
    private val registerUseCase: RegisterUseCase
) : BaseViewModel() {

    val registerLiveData = MutableLiveData<RegisterItem>()

    fun register(name: String, username: String, email: String, password: String) {
        // RegisterRequest takes username, email, name and password, which is a different order
        // from this method's parameters.
        val registerRequest = RegisterRequest(username, email, name, password)
        viewModelScope.launch {
            registerUseCase.userRegister(registerRequest).collect { response ->
                when(response) {
                    is Resource.Loading -> {
                        setLoadingState()
                    }
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Assigning value requires the main thread, which viewModelScope's default
                        // dispatcher provides.
                        registerLiveData.value = RegisterItem(
                            username = username,
                            password = password
                        )
                    }
                    is Resource.Error -> {
                        setErrorState(response.errorMessage)
                        setNotLoadingState()
                        setEmptyState()
                    }
                }
            }
        }
    }
}
