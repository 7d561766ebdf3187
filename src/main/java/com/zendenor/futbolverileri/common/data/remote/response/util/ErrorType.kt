/*
 * Lists the failure categories that a Resource.Error carries.
 */
package com.zendenor.futbolverileri.common.data.remote.response.util

enum class ErrorType {
    API_ERROR,
    NO_INTERNET_CONNECTION,
    TIME_OUT,
    UNKNOWN,
}
