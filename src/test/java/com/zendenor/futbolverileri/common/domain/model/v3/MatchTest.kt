/*
 * Checks Match's score-derived properties on objects Gson builds from minimal JSON. Robolectric
 * supplies the Application context the half-time formatter takes.
 */
package com.zendenor.futbolverileri.common.domain.model.v3

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The score rules that the match rows and head-to-head rows rest on. */
@RunWith(RobolectricTestRunner::class)
class MatchTest {

    private fun match(json: String) = Gson().fromJson(json, Match::class.java)

    @Test
    fun theWinnerIsJudgedOnWholeGoalCounts() {
        // Comparing "10 - 2" and "9 - 12" as text would pick the opposite winners, so these cases
        // show goals are compared as numbers.
        assertEquals(listOf(true, false), match("""{"score":"10 - 2"}""").let { listOf(it.homeWinner, it.awayWinner) })
        assertEquals(listOf(false, true), match("""{"score":"9 - 12"}""").let { listOf(it.homeWinner, it.awayWinner) })
        assertEquals(listOf(false, false), match("""{"score":"1-1"}""").let { listOf(it.homeWinner, it.awayWinner) })
        // An unreadable score such as "v" gives no winner on either side.
        assertEquals(listOf(false, false), match("""{"score":"v"}""").let { listOf(it.homeWinner, it.awayWinner) })
    }

    @Test
    fun aMatchWithoutAnEndedFlagHasNoHalfTimeScore() {
        // Only score1h is set, so with the ended flag missing the result is null.
        assertNull(match("""{"score1h":"1 - 0"}""").getFormattedFirstHalfScore(RuntimeEnvironment.getApplication()))
    }
}
