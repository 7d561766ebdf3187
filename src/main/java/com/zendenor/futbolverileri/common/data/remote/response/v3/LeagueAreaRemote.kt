/*
 * Holds an area with its competitions; only the competition list may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class LeagueAreaRemote(
    val id: String,
    val name: String,
    val competitions: List<LeagueRemote>?
)
