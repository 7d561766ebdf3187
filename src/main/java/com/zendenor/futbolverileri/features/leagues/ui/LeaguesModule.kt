/*
 * Dagger bindings for the leagues screen. LeaguesViewModel goes into the map of view models keyed
 * by its class. The screen type is read from the hosting fragment's arguments, so the view model
 * can receive it through its constructor.
 */
package com.zendenor.futbolverileri.features.leagues.ui

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.di.key.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class LeaguesModule {

    /**
     * Without this entry, the multibound ViewModel map would have no LeaguesViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LeaguesViewModel::class)
    abstract fun provideLeaguesViewModel(leaguesViewModel: LeaguesViewModel): ViewModel

    /**
     * Provides the screen type each time the graph asks for it, read from the fragment's
     * arguments.
     */
    @Module
    companion object {
        /**
         * Throws if the fragment was not built with LeaguesFragment.newInstance.
         */
        @Provides
        @JvmStatic
        fun provideScreenType(fragment: LeaguesFragment): LeaguesFragmentArgument.LeaguesScreenType =
            fragment.requireArguments()
                .getParcelable<LeaguesFragmentArgument>(LeaguesFragment.BUNDLE_KEY)!!
                .screenType
    }
}
