package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * The country the backend locates the device in, e.g. "Turkey".
 */
data class Geo(
    val country: String?
)
