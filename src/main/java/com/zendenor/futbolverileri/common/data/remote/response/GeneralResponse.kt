package com.zendenor.futbolverileri.common.data.remote.response

/**
 * The envelope of every backend answer. BaseRepository.apiCall counts only success == true as a
 * success and then hands data on.
 */
data class GeneralResponse<T>(
    val success: Boolean?,
    val data: T,
    val error: ErrorResponse?
)
