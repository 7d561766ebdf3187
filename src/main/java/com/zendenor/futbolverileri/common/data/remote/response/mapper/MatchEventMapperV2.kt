/*
 * Wraps a response's event periods in a domain MatchEvent, mapping each period in order through
 * MatchEventPeriodsMapperV2.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.MatchEventResponse
import com.zendenor.futbolverileri.common.domain.model.MatchEvent
import javax.inject.Inject

class MatchEventMapperV2 @Inject constructor(
    private val mapper: MatchEventPeriodsMapperV2
) : Mapper<MatchEventResponse, MatchEvent> {
    override fun map(from: MatchEventResponse): MatchEvent {
        // eventPeriods must be non-null, because the !! throws NullPointerException otherwise; an
        // empty list gives an empty events list.
        return MatchEvent(
            events = from.eventPeriods!!.map(mapper::map)
        )
    }
}
