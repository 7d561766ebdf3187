/*
 * The error part of GeneralResponse; errorMessage may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

data class ErrorResponse(
    val errorMessage: String?
)
