package com.zendenor.futbolverileri.common.data.remote.response

/**
 * One forum message; createdDate is the timestamp text DateUtil splits into date and time.
 */
data class ForumContent(
    val username: String?,
    val message: String?,
    val createdDate: String?
)
