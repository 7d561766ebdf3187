/*
 * A thin suspend wrapper that passes login and current-user-details calls to UserServices and
 * returns their GeneralResponse results without mapping or error handling, so callers must call it
 * from a coroutine.
 */
package com.zendenor.futbolverileri.features.auth.login.data

import com.zendenor.futbolverileri.common.data.remote.request.LoginRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.LoginResponse
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse
import com.zendenor.futbolverileri.features.auth.UserServices
import javax.inject.Inject

class LoginDataSource  @Inject constructor(
    private val userServices: UserServices
){

    /**
     * Any exception thrown by the service call goes straight to the caller.
     */
    suspend fun login(loginRequest: LoginRequest) : GeneralResponse<LoginResponse> {
        return userServices.login(loginRequest)
    }

    suspend fun getUserDetails(): GeneralResponse<UserResponse> {
        return userServices.getUserDetails() //kullanıcı kendisine ait bilgileri bu servis aracılığıyla çekebilir.
    }
}
