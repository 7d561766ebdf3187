/*
 * Drives sign-in: the username and password become a request, the use case's resource flow is
 * collected in viewModelScope, and Loading, Success and Error map onto the base view model's
 * loading, empty and error states. On success the token is stored, then getUserDetails runs inside
 * the same collection, saving the user and only then publishing the login response. Crashlytics
 * gets the username as its user id once the details flow has finished collecting.
 */
package com.zendenor.futbolverileri.features.auth.login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.request.LoginRequest
import com.zendenor.futbolverileri.common.data.remote.response.LoginResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.data.login.usecases.LoginUseCase
import com.lanvivia.futbolverileri.data.repositories.authentication.AuthenticationManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val authenticationManager: AuthenticationManager,
) : BaseViewModel() {

    /**
     * Only getUserDetails sets this value; login never writes to it directly.
     */
    val loginLiveData = MutableLiveData<LoginResponse>()

    fun login(username: String, password: String) {
        val loginRequest = LoginRequest(password = password, username = username)
        viewModelScope.launch {
            val result = loginUseCase.login(loginRequest = loginRequest)

            result.collect {
                when (it) {
                    is Resource.Success -> {
                        setNotLoadingState()

                        // A Success with no token throws here, so neither the details fetch nor
                        // the Crashlytics id is reached.
                        authenticationManager.saveUserToken(it.data?.token!!)
                        // This suspends the outer collect until the details flow completes, so any
                        // later emissions from the login flow wait behind it.
                        getUserDetails(it.data)
                        FirebaseCrashlytics.getInstance().setUserId(username)
                    }
                    is Resource.Loading -> {
                        setLoadingState()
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

    /**
     * loginResponse is passed through unchanged and is used only as the LiveData value.
     */
    suspend fun getUserDetails(loginResponse: LoginResponse?) {
        val result = loginUseCase.getUserDetails()
        result.collect {
            when (it) {
                is Resource.Success -> {
                    setNotLoadingState()
                    // Observers get the login response only after user details succeed. If details
                    // fail, the error is shown, but the token is already saved.
                    loginLiveData.value = loginResponse
                    // A Success with null data saves no user.
                    it.data?.let { user ->
                        authenticationManager.saveUser(user)
                    }
                }
                is Resource.Loading -> {
                    setLoadingState()
                }
                is Resource.Error -> {
                    setNotLoadingState()
                    setEmptyState()
                    setErrorState(it.errorMessage)
                }
            }
        }
    }
}
