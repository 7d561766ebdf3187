/*
 * Defines the three team detail tabs. Each tab carries a title string resource and the arguments
 * passed to its page fragment.
 */
package com.zendenor.futbolverileri.features.teamdetail.ui.adapter

import androidx.annotation.StringRes
import com.zendenor.futbolverileri.R
import com.zendenor.futbolverileri.features.teamdetail.TeamDetailFragmentArguments

/**
 * The private constructor means only the nested subclasses can extend this class, which keeps the
 * pager's when complete.
 */
sealed class TeamDetailTabs private constructor(
    @StringRes val titleRes: Int
) {

    abstract val args: TeamDetailFragmentArguments

    data class Results(override val args: TeamDetailFragmentArguments) :
        TeamDetailTabs(titleRes = R.string.results)

    data class Fixtures(override val args: TeamDetailFragmentArguments) :
        TeamDetailTabs(titleRes = R.string.fixtures)

    data class Standings(override val args: TeamDetailFragmentArguments) :
        TeamDetailTabs(titleRes = R.string.standings)

}
