/*
 * Wraps the state of a remote call as success with data, a typed error with a message, or loading.
 */
package com.zendenor.futbolverileri.common.data.remote.response.util

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val errorType: ErrorType, val errorMessage: String = "") : Resource<Nothing>()
    object Loading : Resource<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$errorMessage]"
            is Loading -> "Loading"
        }
    }
}

/**
 * True only for a Success whose data is not null; Error, Loading and Success(null) all give false.
 */
val Resource<*>.succeeded
    get() = this is Resource.Success && data != null
