/*
 * All three team fields are declared non-null, unlike most response rows.
 */
package com.zendenor.futbolverileri.common.data.remote.response.v3

data class TeamRemote(
    val id: String,
    val name: String,
    val displayName: String
)
