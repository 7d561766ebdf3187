/*
 * Holds the four non-null fields sent to register an account.
 */
package com.zendenor.futbolverileri.common.data.remote.request

data class RegisterRequest(
    val username: String,
    val email: String,
    val name: String,
    val password: String
)
