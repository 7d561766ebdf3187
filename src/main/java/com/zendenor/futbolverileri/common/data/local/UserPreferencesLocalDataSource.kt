/*
 * Persists the match list's sort type and display options in a private preferences file. Each enum
 * is stored as its int value and each toggle as a boolean. Reads rebuild SortPreferences and
 * DisplayPreferences: stored ints are mapped back through each type's getType, and each key falls
 * back to the models' default constants. Sort and display choices are saved by separate calls, so
 * saving one leaves the other's keys untouched.
 */
package com.zendenor.futbolverileri.common.data.local

import android.content.Context
import android.content.SharedPreferences
import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.MatchSortType
import com.zendenor.futbolverileri.common.domain.model.MatchViewType
import com.zendenor.futbolverileri.common.domain.model.SortPreferences
import javax.inject.Inject

/**
 * Stores the match list's sort and display choices; unset values read as the models' defaults.
 */
class UserPreferencesLocalDataSource @Inject constructor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)

    fun saveSortPreferences(preferences: SortPreferences) {
        // Only the int value is stored, so changing MatchSortType's values would remap choices
        // that are already saved.
        sharedPreferences.edit().putInt(SORT_TYPE, preferences.sortType.value).apply()
    }

    fun getSortPreferences(): SortPreferences = SortPreferences(
        sortType = MatchSortType.getType(
            sharedPreferences.getInt(SORT_TYPE, MatchSortType.DEFAULT_TYPE_VALUE)
        )
    )

    fun saveDisplayPreferences(preferences: DisplayPreferences) {
        // All five keys go into one editor and are applied together, so a later read sees either
        // all of the new values or none of them.
        sharedPreferences.edit()
            .putInt(MATCH_VIEW_TYPE, preferences.matchViewType.value)
            .putBoolean(SHOW_RED_CARDS, preferences.showRedCards)
            .putBoolean(SHOW_YELLOW_CARDS, preferences.showYellowCards)
            .putBoolean(SHOW_CORNERS, preferences.showCorners)
            .putBoolean(SHOW_IDDAA, preferences.showIddaa)
            .apply()
    }

    /**
     * Each key falls back to its own default, so a file with only some keys set still yields a
     * complete DisplayPreferences.
     */
    fun getDisplayPreferences(): DisplayPreferences = DisplayPreferences(
        matchViewType = MatchViewType.getType(
            sharedPreferences.getInt(MATCH_VIEW_TYPE, MatchViewType.DEFAULT_TYPE_VALUE)
        ),
        showRedCards = sharedPreferences.getBoolean(
            SHOW_RED_CARDS, DisplayPreferences.DEFAULT_SHOW_RED_CARDS
        ),
        showYellowCards = sharedPreferences.getBoolean(
            SHOW_YELLOW_CARDS, DisplayPreferences.DEFAULT_SHOW_YELLOW_CARDS
        ),
        showCorners = sharedPreferences.getBoolean(
            SHOW_CORNERS, DisplayPreferences.DEFAULT_SHOW_CORNERS
        ),
        showIddaa = sharedPreferences.getBoolean(SHOW_IDDAA, DisplayPreferences.DEFAULT_SHOW_IDDAA)
    )

    companion object {
        private const val USER_PREFERENCES = "USER_PREFERENCES"
        private const val SORT_TYPE = "SORT_TYPE"
        private const val MATCH_VIEW_TYPE = "MATCH_VIEW_TYPE"
        private const val SHOW_RED_CARDS = "SHOW_RED_CARDS"
        private const val SHOW_YELLOW_CARDS = "SHOW_YELLOW_CARDS"
        private const val SHOW_CORNERS = "SHOW_CORNERS"
        private const val SHOW_IDDAA = "SHOW_IDDAA"
    }
}
