/*
 * Dagger wiring for the match detail screen. It exposes the shown match's id under the name
 * matchId and lets the summary, standings and lineup child fragments be injected, each with its
 * own module. It also places MatchDetailViewModel in the ViewModel map.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui

import androidx.lifecycle.ViewModel

import com.zendenor.futbolverileri.di.key.ViewModelKey
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsFragment
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.ui.StandingsModule
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.LineupFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.lineup.ui.LineupModule
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.SummaryFragment
import com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui.SummaryModule

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
abstract class MatchDetailModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        @Named("matchId")
        fun provideMatchId(fragment: MatchDetailFragment): String {
            // Reads the id from the fragment's argument, so that argument must already be
            // available when injection runs.
            return fragment.matchDetailFragmentArgument.matchId
        }
    }

    @ContributesAndroidInjector(modules = [SummaryModule::class])
    abstract fun summaryFragment(): SummaryFragment

    @ContributesAndroidInjector(modules = [StandingsModule::class])
    abstract fun standingsFragment(): StandingsFragment

    @ContributesAndroidInjector(modules = [LineupModule::class])
    abstract fun lineupFragment(): LineupFragment

    /**
     * Keyed by MatchDetailViewModel's class so that a map-based ViewModel factory can look it up
     * and build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MatchDetailViewModel::class)
    abstract fun provideMatchDetailViewModel(matchDetailViewModel: MatchDetailViewModel): ViewModel
}
