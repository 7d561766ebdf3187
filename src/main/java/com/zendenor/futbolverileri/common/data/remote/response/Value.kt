package com.zendenor.futbolverileri.common.data.remote.response

/**
 * A bet-assist row; free rows are shown to users without premium.
 */
data class Value(
    val name: String?,
    val t1Overall: String?,
    val t2Overall: String?,
    val free: Boolean?
)
