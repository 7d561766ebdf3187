/*
 * Wraps a favorite team response and works out its name and logo URL from the nested team each
 * time they are read.
 */
package com.zendenor.futbolverileri.features.favorite.teams.adapter

import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse
import com.zendenor.futbolverileri.util.LogoUtil

data class FavoriteTeamViewState(val item: FavoriteTeamResponse) {
    val teamName: String?
        get() = item.team?.teamName

    val logoUrl: String?
        get() = LogoUtil.getLogoUrlForTeam(item.team?.teamId.orEmpty())

}
