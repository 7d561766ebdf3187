package com.zendenor.futbolverileri.common.data.remote.response.mapper

import com.zendenor.futbolverileri.common.data.remote.response.LeagueGroupsResponse
import com.zendenor.futbolverileri.common.data.remote.response.v3.LeagueStandingRowRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the standings table rests on: rows ordered by rank, rank change, defaults for missing values. */
class LeagueStandingMapperTest {

    private val mapper = LeagueStandingMapper(LeagueStandingRowMapper(LeagueStandingPromotionMapper()))

    private fun row(rank: Int?, team: String, lastRank: Int?) = LeagueStandingRowRemote(
        rank, "1012", "total", "101", "Super Lig", null, null, null, team, null, null, "Team $team",
        2, 1, 1, 0, 3, 2, "1", 4, rank, lastRank
    )

    @Test
    fun rowsAreOrderedByRankWithTheirChange() {
        val table = mapper.map(
            LeagueGroupsResponse("Super Lig", "table", listOf(row(2, "12", 1), row(1, "11", 3)), emptyList(), null)
        )
        assertEquals(listOf("11" to 2, "12" to -1), table.rowsTotal!!.map { it.teamId to it.change })
        assertEquals(emptyList<Any>(), table.rowsHome)
        assertNull(table.rowsAway)
    }

    @Test
    fun missingValuesAndMissingGroupGetDefaults() {
        val rows = mapper.map(LeagueGroupsResponse(null, null, listOf(row(1, "11", null), row(null, "12", 2)), null, null)).rowsTotal!!
        // A row without a rank ranks 0, so it comes first; a row with no previous rank counts as coming from 0.
        assertEquals(listOf("12" to 2, "11" to -1), rows.map { it.teamId to it.change })

        val empty = LeagueStandingRowMapper(LeagueStandingPromotionMapper()).map(null)
        assertEquals(listOf("", "", "", 0, 0), empty.let { listOf(it.teamId, it.teamName, it.goalDiff, it.points, it.rank) })

        val none = mapper.map(null)
        assertEquals(listOf(null, null, null, null), listOf(none.name, none.rowsTotal, none.rowsHome, none.rowsAway))
    }
}
