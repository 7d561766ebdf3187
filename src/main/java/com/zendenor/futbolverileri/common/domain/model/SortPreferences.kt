/*
 * Holds the chosen match sort order, League unless set otherwise.
 */
package com.zendenor.futbolverileri.common.domain.model

data class SortPreferences(
    val sortType: MatchSortType = MatchSortType.League
)
