/*
 * A singleton that saves and loads the sort and display choices. Each call goes straight to
 * UserPreferencesLocalDataSource with no caching, so a get after a save returns whatever the local
 * source stored.
 */
package com.zendenor.futbolverileri.common.domain.repository

import com.zendenor.futbolverileri.common.data.local.UserPreferencesLocalDataSource
import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.SortPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPreferencesRepository @Inject constructor(
    private val userPrefsLocalSource: UserPreferencesLocalDataSource
) {
    // SortPreferences operations
    fun saveSortPreferences(preferences: SortPreferences) {
        userPrefsLocalSource.saveSortPreferences(preferences)
    }

    /**
     * Reads from the local source on each call, so this class holds no copy that could go stale.
     */
    fun getSortPreferences(): SortPreferences {
        return userPrefsLocalSource.getSortPreferences()
    }

    // DisplayPreferences operations
    fun saveDisplayPreferences(preferences: DisplayPreferences) {
        userPrefsLocalSource.saveDisplayPreferences(preferences)
    }

    fun getDisplayPreferences(): DisplayPreferences {
        return userPrefsLocalSource.getDisplayPreferences()
    }
}
