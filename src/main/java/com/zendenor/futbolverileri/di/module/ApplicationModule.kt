/*
 * Binds the App as Application and its application context as Context, and includes the ViewModel
 * and repository modules.
 */
package com.zendenor.futbolverileri.di.module

import android.app.Application
import android.content.Context

import com.zendenor.futbolverileri.App

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [ViewModelModule::class, RepositoryModule::class])
class ApplicationModule {

    @Singleton
    @Provides
    fun provideContext(santraApp: App): Context {
        // The application context outlives any activity, so singletons can hold it.
        return santraApp.applicationContext
    }

    @Singleton
    @Provides
    fun provideApplication(santraApp: App): Application {
        return santraApp
    }
}
