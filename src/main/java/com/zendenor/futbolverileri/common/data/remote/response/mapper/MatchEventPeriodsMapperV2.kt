/*
 * Copies a period's events, score and name from the response into MatchEventPeriodV2 unchanged;
 * the events value is handed over as the same object, not mapped element by element.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.MatchEventPeriodsRespone
import com.zendenor.futbolverileri.common.domain.model.v3.MatchEventPeriodV2
import javax.inject.Inject

class MatchEventPeriodsMapperV2 @Inject constructor() : Mapper<MatchEventPeriodsRespone, MatchEventPeriodV2> {
    override fun map(from: MatchEventPeriodsRespone): MatchEventPeriodV2 {
        return MatchEventPeriodV2(
            events = from.events,
            score = from.score,
            name = from.name,
        )
    }
}
