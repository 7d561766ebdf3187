/*
 * Passes sort and display preferences straight through to UserPreferencesRepository for both
 * saving and reading, with no logic of its own. Being Singleton-scoped, it shares one instance per
 * component.
 */
package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.SortPreferences
import com.zendenor.futbolverileri.common.domain.repository.UserPreferencesRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPreferencesUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {

    fun saveSortPreferences(preferences: SortPreferences) {
        userPreferencesRepository.saveSortPreferences(preferences)
    }

    /**
     * The getter calls the repository on every read and caches nothing, so each access returns
     * whatever the repository holds at that moment.
     */
    val sortPreferences: SortPreferences
        get() = userPreferencesRepository.getSortPreferences()

    fun saveDisplayPreferences(preferences: DisplayPreferences) {
        userPreferencesRepository.saveDisplayPreferences(preferences)
    }

    val displayPreferences: DisplayPreferences
        get() = userPreferencesRepository.getDisplayPreferences()

}
