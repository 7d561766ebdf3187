/*
 * Copies a remote team's id, name and display name into a domain Team, with no defaults or checks.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.TeamRemote
import com.zendenor.futbolverileri.common.domain.model.v3.Team
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamMapper @Inject constructor() : Mapper<TeamRemote, Team> {
    override fun map(from: TeamRemote): Team =
        Team(id = from.id, name = from.name, displayName = from.displayName)
}
