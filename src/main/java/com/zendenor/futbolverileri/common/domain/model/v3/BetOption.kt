package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * One outcome of a market: eventId, mid and ono identify it on the bookmaker's page.
 */
data class BetOption(
    val eventId: Int,
    val mid: Int,
    val ono: Int,
    val title: String,
    val odd: String
)
