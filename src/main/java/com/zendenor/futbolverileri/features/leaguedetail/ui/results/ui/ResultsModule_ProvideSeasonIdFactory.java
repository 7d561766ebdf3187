package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsModule_ProvideSeasonIdFactory implements Factory<String> {
  private final Provider<ResultsFragmentArgument> argsProvider;

  public ResultsModule_ProvideSeasonIdFactory(Provider<ResultsFragmentArgument> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideSeasonId(argsProvider.get());
  }

  public static ResultsModule_ProvideSeasonIdFactory create(
      Provider<ResultsFragmentArgument> argsProvider) {
    return new ResultsModule_ProvideSeasonIdFactory(argsProvider);
  }

  public static String provideSeasonId(ResultsFragmentArgument args) {
    // Reads the season id through the static ResultsModule method; a null id throws here, while an
    // empty one passes unchecked.
    return Preconditions.checkNotNullFromProvides(ResultsModule.provideSeasonId(args));
  }
}
