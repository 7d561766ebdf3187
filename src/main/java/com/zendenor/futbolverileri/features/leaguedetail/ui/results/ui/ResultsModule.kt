/*
 * Wires the results screen into dependency injection. It registers ResultsViewModel in the view
 * model map and exposes the fragment's league and season ids as named strings.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.di.key.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class ResultsModule {

    @Binds
    @IntoMap
    @ViewModelKey(ResultsViewModel::class)
    abstract fun provideResultsViewModel(resultsViewModel: ResultsViewModel): ViewModel

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideArgs(fragment: ResultsFragment): ResultsFragmentArgument {
            // This throws if the fragment has no arguments or nothing under BUNDLE_KEY, so the
            // fragment must be built with newInstance.
            return fragment.requireArguments().getParcelable(ResultsFragment.BUNDLE_KEY)!!
        }

        @Provides
        @JvmStatic
        @Named("leagueId")
        fun provideLeagueId(args: ResultsFragmentArgument): String {
            return args.leagueId
        }

        @Provides
        @JvmStatic
        @Named("seasonId")
        fun provideSeasonId(args: ResultsFragmentArgument): String {
            return args.seasonId
        }
    }
}
