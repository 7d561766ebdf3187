/*
 * Turns the remote notification preferences into the domain MatchNotificationPreferences and
 * replaces each missing switch with false, so the domain object holds plain true/false flags.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.request.MatchNotificationPreferencesRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchNotificationPreferencesMapper @Inject constructor() :
    Mapper<MatchNotificationPreferencesRemote, MatchNotificationPreferences> {
    override fun map(from: MatchNotificationPreferencesRemote): MatchNotificationPreferences {
        // Arguments are positional and must follow the constructor's parameter order; for example,
        // a response carrying only goal = true maps to all false except goal.
        return MatchNotificationPreferences(
            from.reminder ?: false,
            from.lineups ?: false,
            from.kickoff ?: false,
            from.resultFT ?: false,
            from.resultHT ?: false,
            from.goal ?: false,
            from.penalty ?: false,
            from.stoppageTime ?: false,
            from.redCard ?: false,
            from.vAR ?: false,
            from.yellowCard ?: false,
            from.corner ?: false
        )
    }
}
