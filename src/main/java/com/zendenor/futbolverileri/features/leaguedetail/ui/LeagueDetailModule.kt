/*
 * Dagger wiring for the league detail screen. It registers StandingsFragment for injection with
 * StandingsModule and binds LeagueDetailViewModel into the ViewModel map. It also provides the
 * fragment's bundle argument and its league id.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.di.key.ViewModelKey
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class LeagueDetailModule {

    /**
     * Generates an injector subcomponent so StandingsFragment can be injected with the bindings
     * from StandingsModule.
     */
    @ContributesAndroidInjector(
        modules = [
            StandingsModule::class
        ]
    )
    abstract fun standingsFragment(): StandingsFragment

    /**
     * Puts LeagueDetailViewModel in the ViewModel map under its class, the same class the fragment
     * returns from getViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LeagueDetailViewModel::class)
    abstract fun provideLeagueDetailViewModel(leagueDetailViewModel: LeagueDetailViewModel): ViewModel

    @Module
    companion object {
        /**
         * requireArguments throws if the fragment has no bundle, and the !! throws if BUNDLE_KEY
         * is missing.
         */
        @Provides
        @JvmStatic
        fun provideArguments(fragment: LeagueDetailFragment): LeagueDetailFragmentArgument =
                fragment.requireArguments().getParcelable(LeagueDetailFragment.BUNDLE_KEY)!!

        @Provides
        @JvmStatic
        @Named("competitionId")
        fun provideLeagueId(args: LeagueDetailFragmentArgument) = args.leagueId
    }
}
