/*
 * Loads the favorite teams for a given uuid through TeamDetailUseCase and publishes them as
 * LiveData. getFavoriteTeam collects the use case's flow in viewModelScope, so collection ends
 * when the ViewModel is cleared. Only Success results reach favoriteTeamsLiveData; Error and any
 * other state leave the last value in place.
 */
package com.zendenor.futbolverileri.features.favorite.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.FavoriteTeamResponse
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.features.teamdetail.domain.TeamDetailUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FavoriteViewModel @Inject constructor(
    private val teamDetailUseCase: TeamDetailUseCase
) : BaseViewModel() {

    val favoriteTeamsLiveData = MutableLiveData<List<FavoriteTeamResponse>>()

    fun getFavoriteTeam(uuid: String) {
        viewModelScope.launch {
            teamDetailUseCase.getFavoriteTeam(uuid).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Assigning value directly works because collection runs in
                        // viewModelScope, whose dispatcher is the main thread.
                        favoriteTeamsLiveData.value = resource.data
                    }
                    is Resource.Error -> return@collect
                    else -> {}
                }
            }
        }
    }
}
