/*
 * Maps a remote score breakdown to a TeamScore: the displayed score, the normal-time score and the
 * two period scores.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.v3.TeamScoreRemote
import com.zendenor.futbolverileri.common.domain.model.v3.TeamScore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeamScoreMapper @Inject constructor() : Mapper<TeamScoreRemote, TeamScore> {
    override fun map(from: TeamScoreRemote): TeamScore {
        // Each missing score becomes 0, so a partial response still yields a complete TeamScore.
        return TeamScore(
            display = from.display ?: 0,
            normalTime = from.normalTime ?: 0,
            period1 = from.period1 ?: 0,
            period2 = from.period2 ?: 0
        )
    }
}
