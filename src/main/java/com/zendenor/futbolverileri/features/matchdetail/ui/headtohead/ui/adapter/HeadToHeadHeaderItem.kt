/*
 * Header row variants: a head-to-head title with a match count, a team title with a name and a
 * count, and home or away titles that name a team.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

sealed class HeadToHeadHeaderItem : HeadToHeadListItem() {
    data class H2H(val countOfMatch: Int) : HeadToHeadHeaderItem()
    data class Team(
        val teamId: String,
        val teamName: String,
        val countOfMatch: Int,
    ) : HeadToHeadHeaderItem()

    data class Home(
        val teamId: String,
        val teamName: String,
    ) : HeadToHeadHeaderItem()

    data class Away(
        val teamId: String,
        val teamName: String,
    ) : HeadToHeadHeaderItem()
}
