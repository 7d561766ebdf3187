/*
 * Loads locally stored favorite matches and teams into the shared Favorites holder, and wraps the
 * repository's add and remove match calls so that other parts of the app hear about each change.
 * The lookup methods read only Favorites, so they return stored favorites only after initialize
 * has filled it. The add and remove methods pass on the repository's Loading and Error states. On
 * success they post a MatchFavoriteStatusChanged event on the default EventBus and then emit
 * Success(true). The two local add and remove methods go straight to the repository.
 */
package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.data.local.Favorites
import com.zendenor.futbolverileri.common.data.remote.request.FavoriteAddRequest
import com.zendenor.futbolverileri.common.data.remote.request.RemoveFavoriteRequest
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.repository.FavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

class FavoriteUseCase
@Inject constructor(private val favoriteRepository: FavoriteRepository) {

    fun initialize() {
        // Assignment replaces whatever Favorites held before, so a second call discards changes
        // that exist only in memory.
        Favorites.favoriteMatches = favoriteRepository.getFavoriteMatchesFromLocal()
        Favorites.favoriteTeams = favoriteRepository.getFavoriteTeamsFromLocal()
    }

    suspend fun addFavoriteMatch(favoriteAddRequest: FavoriteAddRequest): Flow<Resource<Boolean>> {
        // The flow is cold, so the repository request runs only when a collector starts it, and it
        // runs again on each new collection.
        return flow {
            // Any Resource state other than Success, Loading or Error is dropped, and nothing is
            // emitted for it.
            favoriteRepository.addFavoriteMatch(favoriteAddRequest).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Notify listeners that the match is now a favorite
                        EventBus.getDefault().post(MatchFavoriteStatusChanged(favoriteAddRequest.matchId, true))
                        // The repository's success payload is ignored, so callers always receive
                        // true.
                        emit(Resource.Success(true))
                    }
                    is Resource.Loading -> emit(Resource.Loading)
                    is Resource.Error -> emit(Resource.Error(resource.errorType, resource.errorMessage))
                    else -> Unit
                }
            }
        }
    }

    suspend fun removeFavoriteMatch(removeFavoriteRequest: RemoveFavoriteRequest): Flow<Resource<Boolean>> {
        return flow {
            favoriteRepository.removeFavoriteMatch(removeFavoriteRequest).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Notify listeners that the match is no longer a favorite
                        EventBus.getDefault().post(MatchFavoriteStatusChanged(removeFavoriteRequest.matchId, false))
                        // The event is posted before Success is emitted, so subscribers learn of
                        // the removal before this flow's collector does.
                        emit(Resource.Success(true))
                    }
                    is Resource.Loading -> emit(Resource.Loading)
                    is Resource.Error -> emit(Resource.Error(resource.errorType, resource.errorMessage))
                    else -> Unit
                }
            }
        }
    }

    // Reads the in-memory Favorites only and makes no repository call.
    fun isFavoriteMatch(matchId: String): Boolean {
        return Favorites.isFavoriteMatch(matchId)
    }

    fun isFavoriteTeam(teamId: String): Boolean {
        return Favorites.isFavoriteTeam(teamId)
    }

    fun getIdsOfFavoriteMatches(): List<String> {
        return Favorites.getIdsOfFavoriteMatches()
    }

    fun addFavoriteMatchToLocal(matchId: String) {
        favoriteRepository.addFavoriteMatchToLocal(matchId)
    }

    // Unlike removeFavoriteMatch, this neither posts a MatchFavoriteStatusChanged event nor emits
    // any state.
    fun removeFavoriteMatchToLocal(matchId: String) {
        favoriteRepository.removeFavoriteMatchToLocal(matchId)
    }

}
