/*
 * The two kinds of row in the results list: a week header and a single match.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui.adapter

import com.zendenor.futbolverileri.common.domain.model.v3.Match

sealed class ResultsListItem {
    data class HeaderItem(val week: Int) : ResultsListItem()
    data class MatchItem(val match: Match) : ResultsListItem()
}
