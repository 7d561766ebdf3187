/*
 * Holds the username and password posted after a successful registration.
 */
package com.zendenor.futbolverileri.features.auth.ui.register

data class RegisterItem(
    val username: String?,
    val password: String?
)
