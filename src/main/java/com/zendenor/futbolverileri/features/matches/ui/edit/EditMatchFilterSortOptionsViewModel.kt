/*
 * Holds an editable draft of the user's sort and display preferences for the match options screen,
 * seeded from UserPreferencesUseCase when the view model is built. Each change handler puts a
 * modified copy into the matching LiveData, so observers see every edit while the stored
 * preferences stay untouched. onSaveClicked compares both drafts with the snapshots taken at
 * construction and saves only the parts that differ. It then posts
 * MatchFilterSortOptionsEditedEvent on the default EventBus if anything was saved.
 */
package com.zendenor.futbolverileri.features.matches.ui.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zendenor.futbolverileri.base.ui.BaseViewModel
import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.MatchSortType
import com.zendenor.futbolverileri.common.domain.model.MatchViewType
import com.zendenor.futbolverileri.common.domain.model.SortPreferences
import com.zendenor.futbolverileri.common.domain.usecase.UserPreferencesUseCase
import com.zendenor.futbolverileri.util.extension.requireValue
import com.zendenor.futbolverileri.util.extension.updateWith

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class EditMatchFilterSortOptionsViewModel @Inject constructor(
    private val userPreferencesUseCase: UserPreferencesUseCase
) : BaseViewModel() {

    /**
     * These snapshots are read once and serve two roles: they are the starting draft and the
     * baseline that onSaveClicked compares against.
     */
    private val initialSortPreferences = userPreferencesUseCase.sortPreferences
    private val initialDisplayPreferences = userPreferencesUseCase.displayPreferences

    private val _sortPreferences = MutableLiveData(initialSortPreferences)
    val sortPreferences: LiveData<SortPreferences> = _sortPreferences

    private val _displayPreferences = MutableLiveData(initialDisplayPreferences)
    val displayPreferences: LiveData<DisplayPreferences> = _displayPreferences

    fun onSortTypeChanged(sortType: MatchSortType) {
        _sortPreferences.updateWith { copy(sortType = sortType) }
    }

    fun onMatchViewTypeChanged(matchViewType: MatchViewType) {
        _displayPreferences.updateWith {
            copy(matchViewType = matchViewType)
        }
    }

    /**
     * Each toggle inverts the flag on the current draft, so calling it twice brings the flag back
     * to its starting value.
     */
    fun onRedCardsToggled() {
        _displayPreferences.updateWith {
            copy(showRedCards = !showRedCards)
        }
    }

    fun onYellowCardsToggled() {
        _displayPreferences.updateWith {
            copy(showYellowCards = !showYellowCards)
        }
    }

    fun onCornersToggled() {
        _displayPreferences.updateWith {
            copy(showCorners = !showCorners)
        }
    }

    fun onBetToggled() {
        _displayPreferences.updateWith {
            copy(showIddaa = !showIddaa)
        }
    }

    fun onSaveClicked() {
        val newSortPreferences = sortPreferences.requireValue()
        val newDisplayPreferences = displayPreferences.requireValue()

        // Both checks run before any event goes out, so a single event is posted even when sort
        // and display preferences both changed.
        var shouldNotify = false

        if (newSortPreferences != initialSortPreferences) {
            userPreferencesUseCase.saveSortPreferences(newSortPreferences)
            shouldNotify = true
        }

        if (newDisplayPreferences != initialDisplayPreferences) {
            userPreferencesUseCase.saveDisplayPreferences(newDisplayPreferences)
            shouldNotify = true
        }

        // If neither draft differs from its snapshot, nothing is saved and no event is posted.
        if (shouldNotify)
            EventBus.getDefault().post(MatchFilterSortOptionsEditedEvent())
    }

}
