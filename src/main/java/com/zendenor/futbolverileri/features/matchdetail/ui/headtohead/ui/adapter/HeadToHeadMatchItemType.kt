/*
 * Distinguishes a list of matches between two teams from one team's recent matches.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter

sealed class HeadToHeadMatchItemType {

    object H2H : HeadToHeadMatchItemType()

    data class Team(val teamId: String, val teamName: String) : HeadToHeadMatchItemType()
}
