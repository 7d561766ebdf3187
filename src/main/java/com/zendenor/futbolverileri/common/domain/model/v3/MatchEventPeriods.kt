/*
 * A match period whose name and score are required; events nullable.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchEventPeriods(
    val name: String,
    val score: String,
    val events: List<MatchEvent>?
)
