/*
 * Exposes the password-reset request for a user name as a Flow of Resource<Boolean>, by wrapping
 * the data source call in the apiCall helper inherited from BaseRepository.
 */
package com.lanvivia.futbolverileri.data.repositories.forgetpassword

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.auth.forgetpassword.data.ForgetPasswordDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ForgetPasswordRepository @Inject constructor(
    private val forgetPasswordDataSource: ForgetPasswordDataSource
) : BaseRepository() {
    suspend fun forgetPassword(
        userName: String
    ): Flow<Resource<Boolean>> = apiCall {
        forgetPasswordDataSource.forgetPassword(userName)
    }
}
