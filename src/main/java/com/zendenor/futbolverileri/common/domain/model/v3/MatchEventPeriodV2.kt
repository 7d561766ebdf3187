/*
 * Holds one match period's name, score and events, all nullable.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchEventPeriodV2(
    val name: String?,
    val score: String?,
    val events: List<MatchEvent>?
)
