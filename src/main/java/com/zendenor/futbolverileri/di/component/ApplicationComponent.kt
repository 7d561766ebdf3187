/*
 * Root Dagger component for App. Through AndroidInjector it injects the App and, using
 * AndroidSupportInjectionModule and the builder modules, supplies injectors for activities and
 * fragments. Singleton bindings from the listed modules live as long as this component does.
 */
package com.zendenor.futbolverileri.di.component

import com.zendenor.futbolverileri.App
import com.zendenor.futbolverileri.di.module.ActivityBuilderModule
import com.zendenor.futbolverileri.di.module.ApplicationModule
import com.zendenor.futbolverileri.di.module.LocalDataSourceModule
import com.zendenor.futbolverileri.di.module.NetworkModule

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        ActivityBuilderModule::class,
        NetworkModule::class,
        LocalDataSourceModule::class
    ]
)
interface ApplicationComponent : AndroidInjector<App> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<App>()
}
