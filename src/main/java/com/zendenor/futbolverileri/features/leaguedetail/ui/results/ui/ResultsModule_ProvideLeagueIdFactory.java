package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsModule_ProvideLeagueIdFactory implements Factory<String> {
  private final Provider<ResultsFragmentArgument> argsProvider;

  public ResultsModule_ProvideLeagueIdFactory(Provider<ResultsFragmentArgument> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideLeagueId(argsProvider.get());
  }

  public static ResultsModule_ProvideLeagueIdFactory create(
      Provider<ResultsFragmentArgument> argsProvider) {
    return new ResultsModule_ProvideLeagueIdFactory(argsProvider);
  }

  public static String provideLeagueId(ResultsFragmentArgument args) {
    // Reads the league id through the static ResultsModule method; a null id throws here, while an
    // empty one passes unchecked.
    return Preconditions.checkNotNullFromProvides(ResultsModule.provideLeagueId(args));
  }
}
