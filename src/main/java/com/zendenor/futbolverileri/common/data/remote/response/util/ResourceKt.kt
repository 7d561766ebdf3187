@file:JvmName("ResourceKt")

package com.zendenor.futbolverileri.common.data.remote.response.util

/**
 * This is true only for Success with non-null data, so Success(null) does not count as succeeded.
 */
val Resource<*>.succeeded
    get() = this is Resource.Success && data != null
