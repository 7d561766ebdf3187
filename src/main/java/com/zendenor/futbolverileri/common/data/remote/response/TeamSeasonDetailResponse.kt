/*
 * Wraps a team's season groups; the list itself may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

data class TeamSeasonDetailResponse(
    val seasonGroups: List<TeamDetailSeasonGroupResponse>?
)
