/*
 * Carries the token returned by a login call, which may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(@SerializedName("token") val token: String?)
