/*
 * Fetches the facts of one match, wrapped by apiCall into a flow of Resource.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.facts.data

import com.zendenor.futbolverileri.base.data.BaseRepository
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchFact
import com.zendenor.futbolverileri.features.matchdetail.ui.facts.data.remote.FactsRemoteDataSource
import com.zendenor.futbolverileri.util.extension.mapSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FactsRepository @Inject constructor(
    private val factsRemoteDataSource: FactsRemoteDataSource
) : BaseRepository() {

    /**
     * A success carries only the response's facts list; nothing else in the response is kept.
     */
    suspend fun fetchFacts(matchId: String): Flow<Resource<List<MatchFact>>> =
        apiCall { factsRemoteDataSource.fetchFacts(matchId) }
            .mapSuccess { it.facts }
}
