/*
 * Turns login and user-detail calls on LoginDataSource into flows of Resource values by running
 * each call inside BaseRepository's apiCall. Callers collect a Flow instead of receiving a raw
 * response.
 */
package com.zendenor.futbolverileri.features.auth.data.login

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.request.LoginRequest
import com.zendenor.futbolverileri.common.data.remote.response.LoginResponse
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.login.data.LoginDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LoginRepository @Inject constructor(
    private val loginDataSource: LoginDataSource
) : BaseRepository() {

    /**
     * The request is forwarded unchanged, so the only difference from the data source call is the
     * Flow of Resource wrapping.
     */
    suspend fun login(loginRequest: LoginRequest): Flow<Resource<LoginResponse>> = apiCall {
       loginDataSource.login(loginRequest = loginRequest)
    }

    suspend fun getUserDetails(): Flow<Resource<UserResponse>> = apiCall {
       loginDataSource.getUserDetails()
    }

}
