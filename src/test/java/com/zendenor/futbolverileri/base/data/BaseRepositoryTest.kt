/*
 * Checks that apiCall's flow emits Loading before running its block, so a collector that takes
 * only the first value never triggers the request.
 */
package com.zendenor.futbolverileri.base.data

import com.zendenor.futbolverileri.common.data.remote.response.GeneralResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule every backend call rests on. */
class BaseRepositoryTest {

    @Test
    fun aCollectorThatStopsAtTheFirstValueGetsItAndNothingMore() = runBlocking {
        var calls = 0
        // first() cancels collection after Loading, so the block must not have run and calls stays
        // 0.
        val first = object : BaseRepository() {}.apiCall { calls++; GeneralResponse(true, "x", null) }.first()
        assertEquals(Resource.Loading, first)
        assertEquals(0, calls)
    }
}
