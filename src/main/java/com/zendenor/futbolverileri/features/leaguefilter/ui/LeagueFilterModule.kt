/*
 * Registers LeagueFilterViewModel in a ViewModel map keyed by its class. It also supplies the
 * ViewModel's three constructor values from the fragment's arguments, using the keys written by
 * newInstance. Missing arguments become empty lists or a null openedFrom.
 */
package com.zendenor.futbolverileri.features.leaguefilter.ui

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.common.domain.model.v3.League
import com.zendenor.futbolverileri.di.key.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class LeagueFilterModule {
    @ViewModelKey(LeagueFilterViewModel::class)
    @Binds
    @IntoMap
    abstract fun provideLeagueFilterViewModel(leagueFilterViewModel: LeagueFilterViewModel): ViewModel

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideLeagueList(fragment: LeagueFilterFragment): List<League> {
            return fragment.arguments?.getParcelableArrayList<League>(LeagueFilterFragment.BUNDLE_KEY_LEAGUE_LIST) ?: emptyList()
        }

        @JvmStatic
        @Provides
        fun provideIdsOfSelectedLeagues(fragment: LeagueFilterFragment): List<String> {
            // A missing selection falls back to an empty list, which the ViewModel treats as all
            // leagues selected.
            return fragment.arguments?.getStringArrayList(LeagueFilterFragment.BUNDLE_KEY_SELECTED_LEAGUE_LIST) ?: emptyList()
        }

        @JvmStatic
        @Provides
        fun provideOpenedFrom(fragment: LeagueFilterFragment): String? {
            return fragment.arguments?.getString(LeagueFilterFragment.BUNDLE_KEY_OPENED_FROM)
        }
    }
}
