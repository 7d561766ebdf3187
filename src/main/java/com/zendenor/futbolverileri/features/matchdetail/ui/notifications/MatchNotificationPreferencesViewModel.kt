/*
 * Loads one set of notification preferences for a match or a team and turns it into twelve toggle
 * rows. It keeps two snapshots: one as loaded and one that the user edits. The screen calls one of
 * the two fetch methods first, and each Success or Error result sets both snapshots and rebuilds
 * the rows. Toggles go through onPrefChanged, which changes only the edited snapshot and enables
 * saving while the two differ. The save methods send the edited snapshot and emit Close on success
 * so the screen can dismiss itself.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.data.remote.response.util.Resource
import com.zendenor.futbolverileri.common.domain.model.v3.MatchNotificationPreferences
import com.zendenor.futbolverileri.common.domain.usecase.MatchNotificationPreferencesUseCase
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter.MatchNotificationPreferencesListItem
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter.NotificationPreferenceType
import com.zendenor.futbolverileri.features.matchdetail.ui.notifications.adapter.NotificationPreferenceType.*
import com.zendenor.futbolverileri.util.custom.livedata.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * matchId holds a match id or a team id, depending on which fetch and save methods the screen
 * calls.
 */
class MatchNotificationPreferencesViewModel @Inject constructor(
    @Named("prefs_match_id") private val matchId: String,
    private val notificationPreferencesUseCase: MatchNotificationPreferencesUseCase
) : BaseViewModel() {
    /**
     * The snapshot as loaded, which the rows are built from. It stays null until the first Success
     * or Error result arrives.
     */
    private var originalPreferences: MatchNotificationPreferences? = null
    /**
     * The edited snapshot. While it is null, onPrefChanged and both save methods return without
     * doing anything.
     */
    private var updatedPreferences: MatchNotificationPreferences? = null
    private val _saveButtonEnabled = MutableLiveData(false)
    val saveButtonEnabled: LiveData<Boolean> = _saveButtonEnabled
    /**
     * Emits Close when the rows cannot be built or after a successful save.
     */
    private val _events = SingleLiveEvent<MatchNotificationPreferencesEvent>()
    val events: LiveData<MatchNotificationPreferencesEvent> = _events

    private val _listItems = MutableLiveData<List<MatchNotificationPreferencesListItem>>()
    val listItems: LiveData<List<MatchNotificationPreferencesListItem>> = _listItems

    /**
     * The screen calls this when opened for a match. Calling it again overwrites both snapshots,
     * discarding any unsaved toggles.
     */
    fun fetchNotificationPreferences() = viewModelScope.launch {
        notificationPreferencesUseCase.getMatchNotificationPreferences(matchId)
            .collect { notificationResource ->
                when (notificationResource) {
                    is Resource.Loading -> setLoadingState()
                    is Resource.Success -> {
                        setNotLoadingState()
                        // Both snapshots start from the same data, so they compare equal and
                        // saving stays disabled until a toggle changes a value.
                        originalPreferences = notificationResource.data.copy()
                        updatedPreferences = notificationResource.data.copy()
                        generateListItems()
                    }
                    is Resource.Error -> {
                        setNotLoadingState()
                        // On failure both snapshots become empty preferences, so the screen still
                        // shows rows instead of closing. The user can still make changes and save
                        // them.
                        originalPreferences = MatchNotificationPreferences.createEmptyPreferences()
                        updatedPreferences = MatchNotificationPreferences.createEmptyPreferences()
                        generateListItems()
                    }
                }
            }
    }

    /**
     * The screen calls this instead of the match fetch when opened for a team: the id is a team
     * id.
     */
    fun fetchTeamNotificationPreferences() = viewModelScope.launch {
        // The same id is passed here as a team id, so the screen must open this view model with a
        // team id when it uses this method.
        notificationPreferencesUseCase.getTeamNotificationPreferences(matchId)
            .collect { notificationResource ->
                when (notificationResource) {
                    is Resource.Loading -> setLoadingState()
                    is Resource.Success -> {
                        setNotLoadingState()
                        originalPreferences = notificationResource.data.copy()
                        updatedPreferences = notificationResource.data.copy()
                        generateListItems()
                    }
                    is Resource.Error -> {
                        setNotLoadingState()
                        originalPreferences = MatchNotificationPreferences.createEmptyPreferences()
                        updatedPreferences = MatchNotificationPreferences.createEmptyPreferences()
                        generateListItems()
                    }
                }
            }
    }

    private fun generateListItems() {
        // Guards the force-unwrap below. If no snapshot is set, the screen is told to close
        // instead of showing an empty list.
        if (originalPreferences == null) {
            _events.value = MatchNotificationPreferencesEvent.Close
            return
        }
        val list = mutableListOf<MatchNotificationPreferencesListItem>()
        // Rows come from the loaded snapshot in a fixed order, and each row type matches one
        // branch in onPrefChanged.
        with(originalPreferences!!) {
            list += MatchNotificationPreferencesListItem(MatchReminder, reminder)
            list += MatchNotificationPreferencesListItem(Lineups, lineups)
            list += MatchNotificationPreferencesListItem(KickOff, kickoff)
            list += MatchNotificationPreferencesListItem(HalfTime, resultHt)
            list += MatchNotificationPreferencesListItem(FullTime, resultFt)
            list += MatchNotificationPreferencesListItem(StoppageTime, stoppageTime)
            list += MatchNotificationPreferencesListItem(Goal, goal)
            list += MatchNotificationPreferencesListItem(Penalty, penalty)
            list += MatchNotificationPreferencesListItem(RedCard, redCard)
            list += MatchNotificationPreferencesListItem(Corner, corner)
            list += MatchNotificationPreferencesListItem(YellowCard, yellowCard)
            list += MatchNotificationPreferencesListItem(VAR, videoAssistantReferee)
        }
        _listItems.value = list
        // Both snapshots were just loaded, so nothing is left to save.
        _saveButtonEnabled.value = false
    }

    fun onPrefChanged(type: NotificationPreferenceType, isSelected: Boolean) {
        if (updatedPreferences == null) return
        // Each toggle replaces the edited snapshot with a copy that has one field changed. For
        // example, if reminder was loaded as false, setting it to true enables save. Setting it
        // back to false makes the snapshots equal again and disables save.
        updatedPreferences = when (type) {
            MatchReminder -> updatedPreferences!!.copy(reminder = isSelected)
            Lineups -> updatedPreferences!!.copy(lineups = isSelected)
            KickOff -> updatedPreferences!!.copy(kickoff = isSelected)
            HalfTime -> updatedPreferences!!.copy(resultHt = isSelected)
            FullTime -> updatedPreferences!!.copy(resultFt = isSelected)
            StoppageTime -> updatedPreferences!!.copy(stoppageTime = isSelected)
            Goal -> updatedPreferences!!.copy(goal = isSelected)
            Penalty -> updatedPreferences!!.copy(penalty = isSelected)
            RedCard -> updatedPreferences!!.copy(redCard = isSelected)
            Corner -> updatedPreferences!!.copy(corner = isSelected)
            YellowCard -> updatedPreferences!!.copy(yellowCard = isSelected)
            VAR -> updatedPreferences!!.copy(videoAssistantReferee = isSelected)
        }
        // Saving is only possible once something differs from the loaded preferences
        _saveButtonEnabled.value = (originalPreferences != updatedPreferences)
    }

    fun onSaveClicked() = viewModelScope.launch {
        // Nothing is sent when nothing is loaded or when no value differs from the loaded
        // snapshot.
        if (updatedPreferences == null) return@launch
        if (originalPreferences != updatedPreferences) {
            // Loading and Error results are ignored, so a failed save leaves the screen open with
            // no message. After a success, the loaded snapshot is not updated; the screen is
            // closed instead.
            notificationPreferencesUseCase.addMatchNotification(
                matchId, updatedPreferences!!
            ).collect { notificationResource ->
                when (notificationResource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        _events.value = MatchNotificationPreferencesEvent.Close
                    }
                    is Resource.Error -> {}
                }
            }
        } else return@launch
    }

    /**
     * Team save passes the edited snapshot together with the team id held in matchId and the uuid
     * given by the caller. It follows the same skip and close rules as onSaveClicked.
     */
    fun onSaveClickedTeam(uuid: String) = viewModelScope.launch {
        if (updatedPreferences == null) return@launch
        if (originalPreferences != updatedPreferences) {
            notificationPreferencesUseCase.addTeamNotification(
                updatedPreferences!!, matchId, uuid
            ).collect { notificationResource ->
                when (notificationResource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        _events.value = MatchNotificationPreferencesEvent.Close
                    }
                    is Resource.Error -> {}
                }
            }
        } else return@launch
    }
}
