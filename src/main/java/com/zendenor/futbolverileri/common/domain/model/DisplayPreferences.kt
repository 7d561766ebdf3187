/*
 * Display settings for the match list; an omitted argument gives two-line rows, with red cards and
 * iddaa shown and yellow cards and corners hidden.
 */
package com.zendenor.futbolverileri.common.domain.model

data class DisplayPreferences(
    val matchViewType: MatchViewType = MatchViewType.TwoLines,
    val showRedCards: Boolean = DEFAULT_SHOW_RED_CARDS,
    val showYellowCards: Boolean = DEFAULT_SHOW_YELLOW_CARDS,
    val showCorners: Boolean = DEFAULT_SHOW_CORNERS,
    val showIddaa: Boolean = DEFAULT_SHOW_IDDAA
) {
    /**
     * Public constants, readable without an instance.
     */
    companion object {
        const val DEFAULT_SHOW_RED_CARDS = true
        const val DEFAULT_SHOW_YELLOW_CARDS = false
        const val DEFAULT_SHOW_CORNERS = false
        const val DEFAULT_SHOW_IDDAA = true
    }
}
