/*
 * Passes a registration request to RegisterRepository and hands back its Flow of Resource states.
 * RegisterViewModel collects that Flow to drive its loading, success and error handling.
 */
package com.zendenor.futbolverileri.features.auth.register.data

import com.zendenor.futbolverileri.common.data.remote.request.RegisterRequest
import com.zendenor.futbolverileri.common.data.remote.response.RegisterResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.data.register.RegisterRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RegisterUseCase @Inject constructor(private val registerRepository: RegisterRepository) {

    /**
     * Adds no mapping or filtering to the repository's Flow.
     */
    suspend fun userRegister(registerRequest: RegisterRequest): Flow<Resource<RegisterResponse>> =
        registerRepository.register(registerRequest)
}
