/*
 * Exposes a row's Value fields to the data-bound layout as getters; they stay nullable, so the
 * layout must cope with a missing name, team figure or free flag.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.betstatistics.goal.ui.adapter

import com.zendenor.futbolverileri.common.data.remote.response.Value

class ItemBetAssistGoalViewState(
    private val value: Value,
    position: Int,
    var isPremium: Boolean
) {

    fun getT1Overall(): String? {
        return value.t1Overall
    }

    fun getName(): String? {
        return value.name
    }

    fun getT2Overall(): String? {
        return value.t2Overall
    }

    fun isFree(): Boolean? {
        return value.free
    }
}
