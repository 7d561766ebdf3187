/*
 * Gives each radar tab a fixed index: 0 for all, 1 for iddaa, 2 for live iddaa. RadarFragment uses
 * these indexes both to insert its tabs and to match the selected one.
 */
package com.zendenor.futbolverileri.features.radar.ui

sealed class RadarTabs(val position: Int) {
    object RadarAll : RadarTabs(TAB_POSITION_RADAR_ALL)
    object RadarIddaa : RadarTabs(TAB_POSITION_IDDAA)
    object RadarLiveIddaa : RadarTabs(TAB_POSITION_RADAR_LIVE_IDDAA)

    companion object {
        private const val TAB_POSITION_RADAR_ALL = 0
        private const val TAB_POSITION_IDDAA = 1
        private const val TAB_POSITION_RADAR_LIVE_IDDAA = 2
    }
}
