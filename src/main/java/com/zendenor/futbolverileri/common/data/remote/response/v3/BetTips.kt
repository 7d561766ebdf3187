/*
 * Holds one tip on a match market; eventId, marketId and marketOutcomeId are nullable integers.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class BetTips(
    val comment: String?,
    val author: String?,
    val market: String?,
    val marketOutcome: String?,
    val sodd: String?,
    val eventId: Int?,
    val marketId: Int?,
    val marketOutcomeId: Int?
)
