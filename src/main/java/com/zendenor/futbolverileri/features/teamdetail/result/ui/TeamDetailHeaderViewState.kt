/*
 * Gives the header binding the league area logo URL, built from the area id, and the area name.
 */
package com.zendenor.futbolverileri.features.teamdetail.result.ui

import com.zendenor.futbolverileri.util.LogoUtil

data class TeamDetailHeaderViewState(
    val header: TeamDetailListItem.HeaderItem,
    val position: Int
) {
    val logo get() = LogoUtil.getLogoUrlForLeagueArea(header.header.areaId)

    val areaName get() = header.header.name
}
