/*
 * Dagger module that binds SummaryViewModel into the multibound ViewModel map, keyed by its class
 * through ViewModelKey.
 */
package com.zendenor.futbolverileri.features.matchdetail.ui.summary.ui

import androidx.lifecycle.ViewModel

import com.zendenor.futbolverileri.di.key.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SummaryModule {

    @Binds
    @IntoMap
    @ViewModelKey(SummaryViewModel::class)
    abstract fun provideSummaryViewModel(summaryViewModel: SummaryViewModel): ViewModel

}
