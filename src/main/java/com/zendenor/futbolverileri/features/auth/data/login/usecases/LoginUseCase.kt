/*
 * Thin layer between callers and LoginRepository. Both methods delegate directly and return the
 * repository's Flow of Resource untouched, with no validation or mapping added here.
 */
package com.zendenor.futbolverileri.features.auth.data.login.usecases

import com.zendenor.futbolverileri.common.data.remote.request.LoginRequest
import com.zendenor.futbolverileri.common.data.remote.response.LoginResponse
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.data.login.LoginRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LoginUseCase @Inject constructor(
    private val loginRepository: LoginRepository
) {
    /**
     * These methods are suspend functions only because the repository methods they call are.
     */
    suspend fun login(loginRequest: LoginRequest): Flow<Resource<LoginResponse>> = loginRepository.login(loginRequest = loginRequest)

    suspend fun getUserDetails(): Flow<Resource<UserResponse>> = loginRepository.getUserDetails()
}
