/*
 * Retrofit interface for the user endpoints. Login and register post a request body, while the
 * password reset and current-user lookup are GET calls. Every method is a suspend function that
 * returns its payload inside a GeneralResponse wrapper.
 */
package com.zendenor.futbolverileri.features.auth

import com.zendenor.futbolverileri.common.data.remote.request.LoginRequest
import com.zendenor.futbolverileri.common.data.remote.request.RegisterRequest
import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.LoginResponse
import com.zendenor.futbolverileri.common.data.remote.response.RegisterResponse
import com.zendenor.futbolverileri.common.data.remote.response.UserResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserServices {
    @POST("api/v1/user/login")
    suspend fun login(@Body loginRequest: LoginRequest): GeneralResponse<LoginResponse>

    @POST("api/v1/user/register")
    suspend fun register(@Body registerRequest: RegisterRequest): GeneralResponse<RegisterResponse>

    /**
     * The username is sent as the userName query parameter, and the reply carries only a Boolean
     * payload.
     */
    @GET("api/v1/user/forgotPassword/init")
    suspend fun forgetPassword(@Query("userName") username: String): GeneralResponse<Boolean>

    @GET("api/v1/user/me")
    suspend fun getUserDetails(): GeneralResponse<UserResponse>
}
