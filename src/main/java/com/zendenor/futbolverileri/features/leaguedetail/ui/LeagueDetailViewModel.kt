/*
 * Backs a league detail screen. It streams league details from LeagueDetailUseCase into LiveData
 * and keeps a favorite flag for the injected league id. It toggles that flag together with the
 * league's notification preferences and posts each change on the default EventBus. The use case is
 * initialised in init before any method can reach it.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.LeagueDetail
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.usecase.MatchFavoriteStatusChanged
import com.zendenor.futbolverileri.common.domain.usecase.MatchNotificationPreferencesUseCase
import com.zendenor.futbolverileri.features.leaguedetail.domain.LeagueDetailUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.MatchDetailViewModel

import java.util.ArrayList

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class LeagueDetailViewModel @Inject constructor(
    @param:Named("competitionId") private val leagueId: String,
    private val leagueDetailUseCase: LeagueDetailUseCase,
    private val notificationPreferencesUseCase: MatchNotificationPreferencesUseCase
) : BaseViewModel() {

    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean> = _isFavorite
    /**
     * Set to Active only after adding notification preferences succeeds, and to Hidden when the
     * league is unfavorited. No other code here sets it.
     */
    private val _notificationButtonStatus =
        MutableLiveData<MatchDetailViewModel.NotificationButtonStatus>()
    val notificationButtonStatus: LiveData<MatchDetailViewModel.NotificationButtonStatus> =
        _notificationButtonStatus

    val leagueDetail = MutableLiveData<LeagueDetail>()

    init {
        leagueDetailUseCase.init()
    }


    /**
     * Refreshes _isFavorite for leagueId as a side effect, then returns the use case's list of
     * favorite league ids.
     */
    fun getFavoriteLeagues(): ArrayList<String> {
        leagueDetailUseCase.getFavoriteLeagues()
        _isFavorite.value = leagueDetailUseCase.isFavorite(leagueId)
        return leagueDetailUseCase.getFavoriteLeagues()
    }

    fun isLeagueFavorite(): Boolean {
        return leagueDetailUseCase.isFavorite(leagueId)
    }


    /**
     * Uses the competitionId argument rather than the injected leagueId. Only Success emissions
     * update leagueDetail, and every other state is ignored. Collection runs in viewModelScope, so
     * it stops when the ViewModel is cleared.
     */
    fun getLeagueDetail(competitionId: String) {
        viewModelScope.launch {
            leagueDetailUseCase.fetchLeagueDetail(competitionId).collect {
                when (it) {
                    is Resource.Success -> {
                        leagueDetail.value = it.data
                    }
                    is Resource.Error -> {
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * The flag is read once, and then one of two branches runs. When adding, _isFavorite turns
     * true at once, but the event is posted only after the notification flow finishes, because
     * collect suspends until then.
     */
    fun onFavoriteClicked() = viewModelScope.launch {
        if (!isLeagueFavorite()) {
            leagueDetailUseCase.addFavoriteLeague(leagueId)
            _isFavorite.value = true
            notificationPreferencesUseCase.addMatchNotification(
                leagueId,
                MatchNotificationPreferences()
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        _notificationButtonStatus.value =
                            MatchDetailViewModel.NotificationButtonStatus.Active
                    }
                    is Resource.Error -> {

                    }
                    else -> {}
                }
            }
            EventBus.getDefault().post(MatchFavoriteStatusChanged(leagueId, true))
        } else {
            // When removing, the UI state and the event go out first. The stored favorite and the
            // notification preferences are removed afterwards.
            _isFavorite.value = false
            _notificationButtonStatus.value =
                MatchDetailViewModel.NotificationButtonStatus.Hidden
            EventBus.getDefault().post(MatchFavoriteStatusChanged(leagueId, false))
            leagueDetailUseCase.removeFavoriteLeague(leagueId)
            // collect() with no action just runs the delete flow to completion and discards its
            // results.
            notificationPreferencesUseCase.deleteMatchNotification(leagueId).collect()
        }
    }


    private var fetchMatchesTimerJob: Job? = null

}
