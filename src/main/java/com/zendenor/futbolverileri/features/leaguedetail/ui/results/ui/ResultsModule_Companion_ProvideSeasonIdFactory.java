package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsModule_Companion_ProvideSeasonIdFactory implements Factory<String> {
  private final Provider<ResultsFragmentArgument> argsProvider;

  public ResultsModule_Companion_ProvideSeasonIdFactory(
      Provider<ResultsFragmentArgument> argsProvider) {
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideSeasonId(argsProvider.get());
  }

  public static ResultsModule_Companion_ProvideSeasonIdFactory create(
      Provider<ResultsFragmentArgument> argsProvider) {
    return new ResultsModule_Companion_ProvideSeasonIdFactory(argsProvider);
  }

  public static String provideSeasonId(ResultsFragmentArgument args) {
    // The season id must not be null: a null from the module method throws here. An empty string
    // still passes, since emptiness is not checked.
    return Preconditions.checkNotNullFromProvides(ResultsModule.Companion.provideSeasonId(args));
  }
}
