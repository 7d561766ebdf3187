/*
 * Wraps a match's event periods in a single list value.
 */
package com.zendenor.futbolverileri.common.domain.model

import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2

data class MatchEvent(
    val events: List<MatchEventPeriodV2>
)
