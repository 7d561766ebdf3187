/*
 * Checks that the mapper copies each true flag of the remote preferences onto its matching model
 * field. Null and false both count as off; the expected value is the empty preferences with only
 * those fields set.
 */
package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.request.MatchNotificationPreferencesRemote
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import org.junit.Assert.assertEquals
import org.junit.Test

class MatchNotificationPreferencesMapperTest {

    @Test
    fun eachFlagLandsOnItsOwnPreferenceAndMissingFlagsAreOff() {
        // corner, resultFT and vAR are true, kickoff and resultHT are false, and the rest are
        // null. The expected model therefore has exactly three flags on.
        val remote = MatchNotificationPreferencesRemote(
            app = null, clientType = null, corner = true, goal = null, id = null, kickoff = false, lineups = null, penalty = null,
            platform = null, playerId = "p", redCard = null, reminder = null, resultFT = true, resultHT = false, stoppageTime = null,
            teamId = null, matchId = "1", token = "t", uuid = null, vAR = true, yellowCard = null
        )
        assertEquals(
            MatchNotificationPreferences.createEmptyPreferences().copy(corner = true, resultFt = true, videoAssistantReferee = true),
            MatchNotificationPreferencesMapper().map(remote)
        )
    }
}
