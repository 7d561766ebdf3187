/*
 * The remote form of H2H, where only teamId may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class H2HRemote(
    val type: String,
    val team: String,
    val teamId: String?,
    val matches: List<MatchRemote>
)
