/*
 * Names a standings zone with a short label and a color kept as text.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueStandingPromotion(
    val name: String,
    val shortName: String,
    val colorAsString : String,
)
