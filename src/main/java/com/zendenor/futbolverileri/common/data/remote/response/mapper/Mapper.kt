/*
 * Shared contract for every mapper here: turns one A value into one B.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

interface Mapper<A, B> {

    fun map(from: A): B
}
