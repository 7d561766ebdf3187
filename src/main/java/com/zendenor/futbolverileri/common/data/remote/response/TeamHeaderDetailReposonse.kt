package com.zendenor.futbolverileri.common.data.remote.response

/**
 * The team-detail header: the team and the country it plays in.
 */
data class TeamHeaderDetailReposonse(
    val id: String?,
    val name: String?,
    val country: String?,
    val countryId: String?
)
