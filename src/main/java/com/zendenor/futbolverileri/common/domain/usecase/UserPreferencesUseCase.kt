package com.zendenor.futbolverileri.common.domain.usecase

import com.zendenor.futbolverileri.common.domain.model.DisplayPreferences
import com.zendenor.futbolverileri.common.domain.model.SortPreferences
import com.zendenor.futbolverileri.common.domain.repository.UserPreferencesRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per application component. It holds no state of its own, and every call goes
 * straight through to the repository.
 */
@Singleton
class UserPreferencesUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) {

    fun saveSortPreferences(preferences: SortPreferences) {
        userPreferencesRepository.saveSortPreferences(preferences)
    }

    /**
     * Returns null when the repository has no sort preferences saved, so callers need their own
     * fallback.
     */
    fun getSortPreferences(): SortPreferences? {
        return userPreferencesRepository.sortPreferences
    }

    fun saveDisplayPreferences(preferences: DisplayPreferences) {
        userPreferencesRepository.saveDisplayPreferences(preferences)
    }

    /**
     * Same as sort preferences: null means nothing has been saved yet.
     */
    fun getDisplayPreferences(): DisplayPreferences? {
        return userPreferencesRepository.displayPreferences
    }

}
