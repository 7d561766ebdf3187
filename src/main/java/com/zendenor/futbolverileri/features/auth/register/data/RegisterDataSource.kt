/*
 * Wraps the injected UserServices so the register data layer reaches it through one suspend
 * function that returns the service's GeneralResponse unchanged.
 */
package com.zendenor.futbolverileri.features.auth.register.data

import com.zendenor.futbolverileri.common.data.remote.request.RegisterRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.RegisterResponse
import com.zendenor.futbolverileri.features.auth.UserServices
import javax.inject.Inject

class RegisterDataSource @Inject constructor(private val userServices: UserServices) {

    /**
     * Any exception thrown by the service call propagates to the caller.
     */
    suspend fun userRegister(registerRequest: RegisterRequest): GeneralResponse<RegisterResponse> =
        userServices.register(registerRequest)

}
