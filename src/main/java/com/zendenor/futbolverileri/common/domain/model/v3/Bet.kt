package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * One betting market of a match (e.g. match result) with its options; mbs is the minimum number
 * of matches a coupon with this market needs.
 */
data class Bet(
    val bid: Int,
    val title: String,
    val mbs: Int,
    val options: List<BetOption>
)
