/*
 * Generates an activity-scoped Dagger subcomponent each for MainActivity and PremiumActivity. Both
 * install FragmentBuilderModule, so their fragments get injectors under either activity, each
 * activity with its own set of fragment subcomponents.
 */
package com.zendenor.futbolverileri.di.module

import com.zendenor.futbolverileri.di.scope.ActivityScope
import com.zendenor.futbolverileri.features.main.MainActivity
import com.zendenor.futbolverileri.features.premium.ui.PremiumActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [(FragmentBuilderModule::class)])
    abstract fun mainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [(FragmentBuilderModule::class)])
    abstract fun premiumActivity(): PremiumActivity
}
