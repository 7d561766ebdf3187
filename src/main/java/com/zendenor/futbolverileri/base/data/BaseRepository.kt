/*
 * Turns one suspend API call into a cold Flow of Resource states: Loading first, then exactly one
 * Success or Error. The call runs only when the flow is collected and again on every collection.
 * Failures become typed errors instead of exceptions.
 */
package com.zendenor.futbolverileri.base.data

import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.ErrorType
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class BaseRepository {

    suspend fun <T> apiCall(
        call: suspend () -> GeneralResponse<T>
    ): Flow<Resource<T>> = flow {
        try {

            emit(Resource.Loading)
            val response = call()

            // A null success flag counts as failure.
            if (response.success == true) {
                emit(Resource.Success(response.data))
            } else {
                // An error with no message, or no error object at all, yields an empty string.
                emit(
                    Resource.Error(
                        ErrorType.API_ERROR,
                        response.error?.errorMessage ?: ""
                    )
                )
            }
        } catch (throwable: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught before the broader
            // handler below.
            emit(Resource.Error(ErrorType.TIME_OUT))
        } catch (throwable: IOException) {
            emit(Resource.Error(ErrorType.NO_INTERNET_CONNECTION))
        } catch (throwable: CancellationException) {
            // A collector that stops early (or is cancelled) aborts emit: pass that on, emit nothing.
            throw throwable
        } catch (throwable: Exception) {
            emit(
                Resource.Error(
                    ErrorType.UNKNOWN,
                    throwable.localizedMessage ?: ""
                )
            )
        }
    }
}
