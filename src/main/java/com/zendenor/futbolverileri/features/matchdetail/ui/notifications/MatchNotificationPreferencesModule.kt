/*
 * Lets Dagger build MatchNotificationPreferencesViewModel through a view-model map keyed by its
 * class. It also supplies the match id, named "prefs_match_id", taken from the fragment's
 * arguments.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.notifications

import androidx.lifecycle.ViewModel
import com.zendenor.futbolverileri.di.key.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
internal abstract class MatchNotificationPreferencesModule {

    @Binds
    @IntoMap
    @ViewModelKey(MatchNotificationPreferencesViewModel::class)
    abstract fun provideMatchNotificationPreferencesViewModel(viewModel: MatchNotificationPreferencesViewModel): ViewModel

    @Module
    companion object {

        @Provides
        @Named("prefs_match_id")
        @JvmStatic
        fun provideMatchId(fragment: MatchNotificationPreferencesFragment): String {
            // "match_id" must match EXTRA_MATCH_ID. The !! throws if the fragment wasn't created
            // with that argument, as newInstance does.
            return fragment.requireArguments().getString("match_id")!!
        }
    }
}
