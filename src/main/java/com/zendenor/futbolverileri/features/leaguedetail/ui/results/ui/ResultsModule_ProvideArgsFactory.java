package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsModule_ProvideArgsFactory implements Factory<ResultsFragmentArgument> {
  private final Provider<ResultsFragment> fragmentProvider;

  public ResultsModule_ProvideArgsFactory(Provider<ResultsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ResultsFragmentArgument get() {
    return provideArgs(fragmentProvider.get());
  }

  public static ResultsModule_ProvideArgsFactory create(
      Provider<ResultsFragment> fragmentProvider) {
    return new ResultsModule_ProvideArgsFactory(fragmentProvider);
  }

  public static ResultsFragmentArgument provideArgs(ResultsFragment fragment) {
    // Calls the static ResultsModule.provideArgs rather than the Companion one; a null result
    // throws before any injection site receives it.
    return Preconditions.checkNotNullFromProvides(ResultsModule.provideArgs(fragment));
  }
}
