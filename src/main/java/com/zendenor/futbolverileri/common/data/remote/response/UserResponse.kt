/*
 * Carries only a username, which may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

data class UserResponse(
    val username: String?
)
