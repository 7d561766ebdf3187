/*
 * Row state for one event type. getVisibility is true only when the item equals the currently
 * selected type, so a null selection gives false.
 */
package com.zendenor.futbolverileri.features.statistics.ui.bottomsheet

import com.zendenor.futbolverileri.features.statistics.ui.StatisticsProFragment

class EventTypeViewState(private  val  item : String) {
    fun eventType() = item
    fun getVisibility() : Boolean {
        if (StatisticsProFragment.selectedEventTypeLiveData.value == item){
            return true
        }
        return false
    }
}
