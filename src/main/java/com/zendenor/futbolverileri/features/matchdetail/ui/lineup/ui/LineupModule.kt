/*
 * Registers LineupViewModel in the ViewModel map of the DI graph. It also provides the home and
 * away Match objects, each qualified by name, from the fragment's arguments.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui

import androidx.lifecycle.ViewModel

import com.zendenor.futbolverileri.common.domain.model.v3.Match
import com.zendenor.futbolverileri.di.key.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

import kotlin.jvm.JvmStatic

@Module
abstract class LineupModule {

    @ViewModelKey(LineupViewModel::class)
    @Binds
    @IntoMap
    abstract fun provideLineupViewModel(lineupViewModel: LineupViewModel): ViewModel

    @Module
    companion object {

        @Named("homeTeam")
        @JvmStatic
        @Provides
        fun provideHomeTeam(fragment: LineupFragment): Match {
            // requireArguments throws if no bundle was set, and !! throws if the key is absent, so
            // the fragment needs arguments like the ones newInstance sets.
            return fragment.requireArguments().getParcelable("homeTeam")!!
        }

        @Named("awayTeam")
        @JvmStatic
        @Provides
        fun provideAwayTeam(fragment: LineupFragment): Match {
            return fragment.requireArguments().getParcelable("awayTeam")!!
        }
    }
}
