/*
 * Holds one statistic row's label, both teams' display values, and which side is highlighted.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.statistics.ui.adapter

data class StatisticListItem(
    val label: String,
    val home: String,
    val away: String,
    val winner: Winner
){
    enum class Winner {
        None,
        Home,
        Away
    }
}
