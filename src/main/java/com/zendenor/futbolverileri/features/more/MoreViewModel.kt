/*
 * Exposes login state, user details and premium status for the "more" screen through LiveData
 * filled on demand. getUserDetail reads the user and the login flag from AuthenticationManager and
 * copies the flag into the plain isUserLoggedIn property. That property stays false until
 * getUserDetail has run. hasPremium() asks PremiumRepository on every call, stores the answer in
 * the hasPremium LiveData and returns it.
 */
package com.zendenor.futbolverileri.features.more

import androidx.lifecycle.MutableLiveData

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse
import com.zendenor.futbolverileri.features.premium.data.PremiumRepository
import com.lanvivia.futbolverileri.data.repositories.authentication.AuthenticationManager

import javax.inject.Inject

class MoreViewModel @Inject constructor(
    val authenticationManager: AuthenticationManager,
    private val premiumRepository: PremiumRepository
) : BaseViewModel() {

    val user = MutableLiveData<UserResponse>()
    val isUserLoggedInLiveData = MutableLiveData<Boolean>()
    var isUserLoggedIn: Boolean = false
    val hasPremium = MutableLiveData<Boolean>()


    fun getUserDetail() {
        user.value = authenticationManager.getUser()
        isUserLoggedInLiveData.value = authenticationManager.isUserLoggedIn()

        isUserLoggedIn = isUserLoggedInLiveData.value!!
    }

    fun hasPremium(): Boolean {
        if (premiumRepository.hasPremiumSubscription()) {
            hasPremium.value = true
            return hasPremium.value!!
        } else {
            hasPremium.value = false
            return hasPremium.value!!
        }
    }


}
