/*
 * Copies the stats, home and away values of a remote chart response into MatchChartStat; both
 * types come from the same remote v3 package, so nothing is converted to a domain model.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchChartStat
import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchStatChartStatsRemote
import javax.inject.Inject

class MatchStatChartMapper @Inject constructor() : Mapper<MatchStatChartStatsRemote, MatchChartStat> {
    override fun map(from: MatchStatChartStatsRemote): MatchChartStat {
        return MatchChartStat(
            stats = from.stats,
            home = from.home,
            away = from.away,
        )
    }
}
