/*
 * Holds the event periods that Gson reads from JSON; the list may be null.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.google.gson.annotations.SerializedName

data class MatchEventResponse(
    @SerializedName("eventPeriods")
    val eventPeriods: List<MatchEventPeriodsRespone>?
)
