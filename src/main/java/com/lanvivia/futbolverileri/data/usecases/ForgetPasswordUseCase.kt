/*
 * Passes a username to ForgetPasswordRepository and returns its Resource<Boolean> flow as is, so
 * callers get the repository's success and error states unchanged.
 */
package com.lanvivia.futbolverileri.data.usecases

import com.lanvivia.futbolverileri.data.repositories.forgetpassword.ForgetPasswordRepository
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Pure pass-through, as LoginUseCase: the repository's Resource flow comes back unchanged.
 */
class ForgetPasswordUseCase @Inject constructor(
    private val forgetPasswordRepository: ForgetPasswordRepository
) {
    /**
     * Suspend only because the repository call is; the flow is handed back without being collected
     * here.
     */
    suspend fun forgetPassword(username: String): Flow<Resource<Boolean>> =
        forgetPasswordRepository.forgetPassword(userName = username)
}
