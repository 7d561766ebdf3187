/*
 * Payload of fetchBet: the single betting event of a match.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.domain.model.v3.BetEvent

data class BetResponse(
    val event: BetEvent
)
