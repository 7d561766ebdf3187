package com.zendenor.futbolverileri.util.extension

import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Transforms the data of Success; Loading and Error pass through unchanged.
 */
fun <T, R> Flow<Resource<T>>.mapSuccess(transform: (T) -> R): Flow<Resource<R>> = map { resource ->
    when (resource) {
        is Resource.Success -> Resource.Success(transform(resource.data))
        is Resource.Error -> resource
        Resource.Loading -> Resource.Loading
    }
}
