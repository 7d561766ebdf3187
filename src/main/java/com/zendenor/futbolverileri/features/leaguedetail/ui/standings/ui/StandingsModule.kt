/*
 * Dagger wiring that puts StandingsViewModel into the ViewModel map under its class key. It also
 * supplies that view model's inputs by reading the fragment's argument and exposing its league and
 * season ids as named Strings.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.di.key.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class StandingsModule {

    @ViewModelKey(StandingsViewModel::class)
    @Binds
    @IntoMap
    abstract fun provideStandingsViewModel(standingsViewModel: StandingsViewModel): ViewModel

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideArgs(fragment: StandingsFragment): StandingsFragmentArgument {
            // requireArguments throws if the fragment has no bundle, and the non-null assertion
            // throws if nothing is stored under BUNDLE_KEY.
            return fragment.requireArguments().getParcelable(StandingsFragment.BUNDLE_KEY)!!
        }

        @Named("leagueId")
        @Provides
        @JvmStatic
        fun provideLeagueId(args: StandingsFragmentArgument): String {
            return args.leagueId
        }

        @Named("seasonId")
        @Provides
        @JvmStatic
        fun provideSeasonId(args: StandingsFragmentArgument): String {
            return args.seasonId
        }
    }
}
