/*
 * Login request body holding the username and password as non-null strings.
 */
package com.zendenor.futbolverileri.common.data.remote.request

data class LoginRequest(
    val password: String,
    val username: String
)
