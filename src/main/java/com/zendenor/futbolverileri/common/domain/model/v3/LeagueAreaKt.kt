@file:JvmName("LeagueAreaKt")

package com.zendenor.futbolverileri.common.domain.model.v3

/**
 * Rebuilt on every access from id, unescaped; id 12 ends the path as 12.png.
 */
val LeagueArea.logoUrl get() = "https://www.sports-data.example/cdn/img/categories/$id.png"
