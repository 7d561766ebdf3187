/*
 * Backs a match-detail screen. It loads one match as a flow of Resource states and exposes the
 * match, the favourite flag and the notification-bell state as LiveData. The init block fetches
 * once and reads the favourite status. While startStopTimerForFetchingMatch(true) is in effect,
 * each successful fetch schedules the next one for a match that is not started or is live.
 * Toggling the favourite updates local storage and notification preferences and posts a
 * MatchFavoriteStatusChanged event, which the @Subscribe handler answers by re-reading status when
 * the id matches.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.usecase.FavoriteUseCase
import com.zendenor.futbolverileri.common.domain.usecase.FetchMatchUseCase
import com.zendenor.futbolverileri.common.domain.usecase.MatchFavoriteStatusChanged
import com.zendenor.futbolverileri.common.domain.usecase.MatchNotificationPreferencesUseCase
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MatchDetailViewModel @Inject constructor(
    @Named("matchId") private val matchId: String,
    private val favoriteUseCase: FavoriteUseCase,
    private val fetchMatchUseCase: FetchMatchUseCase,
    private val notificationPreferencesUseCase: MatchNotificationPreferencesUseCase,
) : BaseViewModel() {

    /**
     * Holds the one pending refresh. Scheduling cancels it before replacing it, so only one
     * timer-started refresh waits at a time.
     */
    private var fetchMatchTimerJob: Job? = null
    /**
     * Set only by startStopTimerForFetchingMatch. While it is false, a successful fetch schedules
     * no further one.
     */
    private var isTimerStarted = false

    private val _match = MutableLiveData<Match>()
    val match: LiveData<Match>
        get() = _match

    private val _isFavorite = MutableLiveData<Boolean>()
    val isFavorite: LiveData<Boolean>
        get() = _isFavorite

    private val _notificationButtonStatus = MutableLiveData<NotificationButtonStatus>()
    val notificationButtonStatus: LiveData<NotificationButtonStatus>
        get() = _notificationButtonStatus

    override fun onCleared() {
        super.onCleared()
    }

    init {
        fetchMatch()
        checkFavoriteStatus()
    }

    private fun fetchMatch() = viewModelScope.launch {
        fetchMatchUseCase.fetch(matchId).collect { result ->
            when (result) {
                Resource.Loading -> {
                    // The loading indicator shows only before the first match arrives, so later
                    // polls keep the current match on screen.
                    if (match.value == null) {
                        setLoadingState()
                    }
                    setNotEmptyState()
                }
                is Resource.Success -> {
                    setNotLoadingState()
                    setNotEmptyState()
                    _match.value = result.data
                    // Each success chains the next poll: fetch, success, wait 5000 ms, fetch
                    // again. This runs until the timer is stopped or the match is neither
                    // notStarted nor live.
                    scheduleTimerForFetchingMatch(withDelay = true)
                }
                is Resource.Error -> {
                    setNotLoadingState()
                    // Nothing is rescheduled here, so polling halts after an error until the timer
                    // is started again.
                    setEmptyState()
                }
            }
        }
    }

    fun onFavoriteClicked() = viewModelScope.launch {
        // Toggles the state. A match that is not yet a favourite is added with default
        // notification preferences; otherwise it is removed.
        if (!favoriteUseCase.isFavoriteMatch(matchId)) {
            favoriteUseCase.addFavoriteMatchToLocal(matchId)

            val preferences = MatchNotificationPreferences()
            notificationPreferencesUseCase.addMatchNotification(
                matchId,
                preferences
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _isFavorite.value = true
                        _notificationButtonStatus.value = NotificationButtonStatus.Active
                    }
                    is Resource.Error -> {
                        // Saved as favourite all the same: like a failed preferences read, the bell
                        // shows as Passive.
                        _isFavorite.value = true
                        _notificationButtonStatus.value = NotificationButtonStatus.Passive
                    }
                    else -> {}
                }
            }
            // collect suspends until the preferences flow completes, so the event is posted only
            // after the add has finished.
            EventBus.getDefault().post(MatchFavoriteStatusChanged(matchId, true))
        } else {
            _isFavorite.value = false
            _notificationButtonStatus.value = NotificationButtonStatus.Hidden
            EventBus.getDefault().post(MatchFavoriteStatusChanged(matchId, false))
            favoriteUseCase.removeFavoriteMatchToLocal(matchId)
            // An empty collect runs the deletion flow to completion and ignores every state it
            // emits.
            notificationPreferencesUseCase.deleteMatchNotification(matchId).collect()
        }
    }

    /**
     * isTimerStarted is set first because scheduleTimerForFetchingMatch checks it. Starting
     * fetches at once, with no delay, if the current match qualifies. Stopping cancels only the
     * pending wait, not a fetch already running.
     */
    fun startStopTimerForFetchingMatch(start: Boolean) {
        isTimerStarted = start
        if (start) {
            scheduleTimerForFetchingMatch(withDelay = false)
        } else {
            fetchMatchTimerJob?.cancel()
        }
    }

    /**
     * Non-favourites get Hidden. For favourites, the bell keeps its previous value during Loading,
     * becomes Active only if some preference is active, and shows Passive on a read error.
     */
    private fun checkFavoriteStatus() {
        val isFavoriteMatch = favoriteUseCase.isFavoriteMatch(matchId)
        _isFavorite.value = isFavoriteMatch
        if (isFavoriteMatch) {
            viewModelScope.launch {
                notificationPreferencesUseCase.getMatchNotificationPreferences(matchId).collect { result ->
                    when (result) {
                        Resource.Loading -> {}
                        is Resource.Success -> {
                            if (result.data.areAnyPreferencesActive) {
                                _notificationButtonStatus.value = NotificationButtonStatus.Active
                            } else {
                                _notificationButtonStatus.value = NotificationButtonStatus.Passive
                            }
                        }
                        is Resource.Error -> {
                            _notificationButtonStatus.value = NotificationButtonStatus.Passive
                        }
                    }
                }
            }
        } else {
            _notificationButtonStatus.value = NotificationButtonStatus.Hidden
        }
    }

    private fun scheduleTimerForFetchingMatch(withDelay: Boolean) {
        // A fetch that answers after the screen stopped must not start the timer again.
        if (!isTimerStarted) return
        fetchMatchTimerJob?.cancel()
        // If no match has loaded yet, nothing is scheduled.
        match.value?.apply {
            // The flags are compared with true because they are nullable, so a null counts as
            // neither state.
            if (notStarted == true || live == true) {
                fetchMatchTimerJob = viewModelScope.launch {
                    if (withDelay) {
                        delay(REPEAT_CALL_DELAY_MILLIS)
                    }
                    fetchMatch()
                }
            }
        }
    }

    @Subscribe
    fun onMatchFavoriteStateChanged(event: MatchFavoriteStatusChanged) {
        // Events for other matches are ignored.
        if (event.matchId == matchId) {
            checkFavoriteStatus()
        }
    }

    companion object {
        /**
         * The wait between a successful fetch and the next poll.
         */
        private const val REPEAT_CALL_DELAY_MILLIS = 5000L
    }

    enum class NotificationButtonStatus {
        Hidden, // Not favorite
        Passive, // Favorite but no active notification preferences
        Active // Favorite and has active notification preferences
    }
}
