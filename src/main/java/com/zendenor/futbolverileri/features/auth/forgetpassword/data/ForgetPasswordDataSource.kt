/*
 * Passes a user name straight to the password-reset endpoint of UserServices and returns the
 * GeneralResponse, with its Boolean payload, unchanged.
 */
package com.zendenor.futbolverileri.features.auth.forgetpassword.data

import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.features.auth.UserServices

import javax.inject.Inject

class ForgetPasswordDataSource @Inject constructor(
    private val userServices: UserServices
) {
    suspend fun forgetPassword(userName: String): GeneralResponse<Boolean> = userServices.forgetPassword(userName)
}
