/*
 * Binds the common domain repository interfaces to their data implementations as app-wide
 * singletons. All three share the single SantraService; the match and notification repositories
 * also take a mapper, while the locale repository takes only the service.
 */
package com.zendenor.futbolverileri.di.module

import com.zendenor.futbolverileri.common.data.LocaleDataRepository
import com.zendenor.futbolverileri.common.data.MatchDataRepository
import com.zendenor.futbolverileri.common.data.NotificationDataRepository
import com.zendenor.futbolverileri.common.data.remote.api.SantraService
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchMapper
import com.zendenor.futbolverileri.common.data.remote.response.mapper.MatchNotificationPreferencesMapper
import com.zendenor.futbolverileri.common.domain.repository.LocaleRepository
import com.zendenor.futbolverileri.common.domain.repository.MatchRepository
import com.zendenor.futbolverileri.common.domain.repository.NotificationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * Code that depends on MatchRepository gets MatchDataRepository; Dagger supplies both the
     * service and the mapper.
     */
    @Singleton
    @Provides
    fun provideMatchRepository(santraService: SantraService, matchMapper: MatchMapper): MatchRepository =
        MatchDataRepository(santraService, matchMapper)

    @Singleton
    @Provides
    fun provideNotificationRepository(
        santraService: SantraService,
        notificationPreferencesMapper: MatchNotificationPreferencesMapper
    ): NotificationRepository = NotificationDataRepository(santraService, notificationPreferencesMapper)

    /**
     * The locale repository needs no mapper, only the service.
     */
    @Singleton
    @Provides
    fun provideLocaleRepository(santraService: SantraService): LocaleRepository =
        LocaleDataRepository(santraService)
}
