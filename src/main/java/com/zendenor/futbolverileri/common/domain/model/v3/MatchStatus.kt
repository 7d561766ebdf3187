/*
 * Pairs each match status with the text it is parsed from and the string resource used to display
 * it.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import androidx.annotation.StringRes
import com.zendenor.futbolverileri.R

enum class MatchStatus(val value: String, @StringRes val labelRes: Int) {
    Unknown("Unknown", R.string.match_status_unknown),
    /**
     * Several statuses share a label: Fixture and Live show the unknown text, and Suspended shows
     * the canceled text.
     */
    Fixture("Fixture", R.string.match_status_unknown),
    Live("Live", R.string.match_status_unknown),
    Finished("Finished", R.string.match_status_finished),
    Postponed("Postponed", R.string.match_status_postponed),
    Cancelled("Cancelled", R.string.match_status_canceled),
    Suspended("Suspended", R.string.match_status_canceled),
    Delayed("Delayed", R.string.match_status_delayed),
    ExtraTime("ExtraTime", R.string.match_status_extra_time),
    Penalties("Penalties", R.string.match_status_penalties),
    AfterPenalties("AfterPenalties", R.string.match_status_after_penalties),
    AfterExtraTime("AfterExtraTime", R.string.match_status_after_extra_time),
    AwaitingExtraTime("AwaitingExtraTime", R.string.match_status_awaiting_extra_time);

    companion object {
        /**
         * The match ignores case, so "finished" and "FINISHED" both give Finished; any other text,
         * including empty, gives Unknown instead of null.
         */
        fun getType(value: String) =
            MatchStatus.values().find { it.value.equals(value, true) } ?: Unknown
    }
}
