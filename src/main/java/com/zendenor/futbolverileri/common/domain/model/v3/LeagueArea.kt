/*
 * Groups a named area's leagues, with a logo URL derived from its id.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class LeagueArea(
        val id : String,
        val name: String,
        val leagues: List<League>
)

/**
 * The URL puts id into a fixed image path and is rebuilt on each read.
 */
val LeagueArea.logoUrl get() = "https://www.sports-data.example/cdn/img/categories/$id.png"
