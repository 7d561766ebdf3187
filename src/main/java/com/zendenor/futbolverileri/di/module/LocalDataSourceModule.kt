package com.zendenor.futbolverileri.di.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The local data sources have @Inject constructors; only the remote config needs a provider.
 */
@Module
class LocalDataSourceModule {

    @Singleton
    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
