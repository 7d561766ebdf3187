/*
 * Lists all betting markets offered for one match, as Bet entries.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class BetEvent(
    val bets: List<Bet>
)
