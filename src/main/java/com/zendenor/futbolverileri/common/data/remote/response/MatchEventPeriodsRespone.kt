/*
 * Gson maps one match period, with its name, score text and event list.
 */
package com.zendenor.futbolverileri.common.data.remote.response

import com.zendenor.futbolverileri.common.domain.model.v3.MatchEvent
import com.google.gson.annotations.SerializedName

/**
 * events deserializes straight into the domain MatchEvent type.
 */
data class MatchEventPeriodsRespone(
    @SerializedName("name")
    val name: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("events")
    val events: List<MatchEvent>?
)
