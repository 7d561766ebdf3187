package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsModule_Companion_ProvideArgsFactory implements Factory<ResultsFragmentArgument> {
  private final Provider<ResultsFragment> fragmentProvider;

  public ResultsModule_Companion_ProvideArgsFactory(
      Provider<ResultsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ResultsFragmentArgument get() {
    return provideArgs(fragmentProvider.get());
  }

  public static ResultsModule_Companion_ProvideArgsFactory create(
      Provider<ResultsFragment> fragmentProvider) {
    return new ResultsModule_Companion_ProvideArgsFactory(fragmentProvider);
  }

  public static ResultsFragmentArgument provideArgs(ResultsFragment fragment) {
    // A null from ResultsModule.Companion.provideArgs throws here instead of reaching injection
    // sites, so that module method must always return an argument object.
    return Preconditions.checkNotNullFromProvides(ResultsModule.Companion.provideArgs(fragment));
  }
}
