package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * The id also forms the logo file name in logoUrl, so keep it path-safe.
 */
data class LeagueArea(
        val id : String,
        val name: String,
        val leagues: List<League>
)
