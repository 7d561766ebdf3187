/*
 * Converts a remote match into the domain v3 Match by passing the remote fields straight into
 * Match's constructor by position. The only value rewritten in the argument list is iddaaTips,
 * which falls back to false when it is absent. The singleton holds the injected team, time, odds
 * and score mappers alongside a shared date formatter.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.MatchRemote
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchStatus
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchMapper @Inject constructor(
    private val teamMapper: TeamMapper,
    private val matchTimeMapper: MatchTimeMapper,
    private val matchOddsMapper: MatchOddsMapper,
    private val teamScoreMapper: TeamScoreMapper
) : Mapper<MatchRemote, Match> {

    /**
     * The pattern reads a date, a literal T, a time and a numeric zone offset such as +0300, using
     * the device's default locale.
     */
    private val dateParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    override fun map(from: MatchRemote): Match {
        // status becomes MatchStatus.Unknown when matchStatus is null or when getType yields null
        // for it.
        val status = from.matchStatus?.let { MatchStatus.getType(it) }
            ?: MatchStatus.Unknown
        // Arguments are positional, so their order must match Match's constructor exactly.
        // Swapping two fields of the same type, such as the home and away counts, still compiles
        // but puts the values in the wrong place.
        return Match(
            from.acorner,
            from.areaId,
            from.areaName,
            from.ared,
            from.ascoreAG,
            from.awayOfficial,
            from.awayShort,
            from.awayTeam,
            from.awayTeamId,
            from.ayellow,
            from.cancelled,
            from.comm,
            from.competitionId,
            from.competitionName,
            from.coverageLevel,
            from.date,
            from.dateTimeUtc,
            from.ended,
            from.halfTime,
            from.hasStats,
            from.hcorner,
            from.homeOfficial,
            from.homeShort,
            from.homeTeam,
            from.homeTeamId,
            from.hred,
            from.hscoreAG,
            from.hyellow,
            from.id,
            from.iddaaId,
            from.iddaaLive,
            from.iddaaTips ?: false,
            from.lineups,
            from.live,
            from.liveStream,
            from.matchStatus,
            from.time,
            from.min,
            from.ms1,
            from.ms1Id,
            from.ms2,
            from.ms2Id,
            from.msX,
            from.msXId,
            from.notStarted,
            from.optId,
            from.periodId,
            from.postponed,
            from.radarId,
            from.score,
            from.score1h,
            from.score2h,
            from.scoreET,
            from.seasonId,
            from.st,
            from.stageId,
            from.stageName,
            from.time,
            from.bet3Id,
            from.sofId
        )
    }
}
