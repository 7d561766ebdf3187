package com.zendenor.futbolverileri.common.data.remote.response

/**
 * One favourite team of a device, as the favourite-team list returns it.
 */
data class FavoriteTeamResponse(
    val team: FavoriteTeamInfoResponse?
)
