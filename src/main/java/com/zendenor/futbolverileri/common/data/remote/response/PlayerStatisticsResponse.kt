package com.zendenor.futbolverileri.common.data.remote.response

/**
 * A row of the legacy statistics answer; nothing reads its fields.
 */
class PlayerStatisticsResponse
