/*
 * Exposes a season group's name as the year label, and a flag that is true when that name equals
 * the season in TeamDetailFragment's shared selectedSeasonLiveData.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.TeamDetailSeasonGroupResponse
import com.zendenor.futbolverileri.features.teamdetail.ui.TeamDetailFragment

class ItemYearViewState(private val item: TeamDetailSeasonGroupResponse ) {

    val year: String?
        get() = item.name

    // True when this season is the currently selected one
    val visibility: Boolean
        get() = TeamDetailFragment.selectedSeasonLiveData.value == item.name
}
