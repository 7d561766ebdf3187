/*
 * A match period with name, score and event list, each nullable.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

data class MatchEventsPeriods(
    val name: String?,
    val score: String?,
    val events: List<MatchEvent>?
)
