/*
 * Registration counterpart of the login repository. It sends a RegisterRequest through
 * RegisterDataSource.userRegister inside BaseRepository's apiCall and returns a Flow of Resource
 * holding the RegisterResponse.
 */
package com.zendenor.futbolverileri.features.auth.data.register

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.request.RegisterRequest
import com.zendenor.futbolverileri.common.data.remote.response.RegisterResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.register.data.RegisterDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RegisterRepository @Inject constructor(
    private val registerDataSource: RegisterDataSource
): BaseRepository() {

    /**
     * The request reaches the data source unchanged.
     */
    suspend fun register(registerRequest: RegisterRequest): Flow<Resource<RegisterResponse>> = apiCall {
        registerDataSource.userRegister(registerRequest = registerRequest)
    }

}
