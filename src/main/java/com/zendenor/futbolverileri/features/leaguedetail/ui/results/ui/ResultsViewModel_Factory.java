/*
 * Builds a ResultsViewModel for Dagger from three providers: two String providers for the league
 * id and season id, and one ResultsUseCase provider. Each get call reads every provider once and
 * passes the values to newInstance, which calls the view model's constructor, so every call yields
 * a new view model.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.ui;

import com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain.ResultsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsViewModel_Factory implements Factory<ResultsViewModel> {
  private final Provider<String> leagueIdProvider;

  private final Provider<String> seasonIdProvider;

  private final Provider<ResultsUseCase> resultsUseCaseProvider;

  public ResultsViewModel_Factory(Provider<String> leagueIdProvider,
      Provider<String> seasonIdProvider, Provider<ResultsUseCase> resultsUseCaseProvider) {
    this.leagueIdProvider = leagueIdProvider;
    this.seasonIdProvider = seasonIdProvider;
    this.resultsUseCaseProvider = resultsUseCaseProvider;
  }

  @Override
  public ResultsViewModel get() {
    // The order matters because both ids are Strings. Swapping leagueIdProvider and
    // seasonIdProvider would still compile, but the view model would get the season id as its
    // league id.
    return newInstance(leagueIdProvider.get(), seasonIdProvider.get(), resultsUseCaseProvider.get());
  }

  public static ResultsViewModel_Factory create(Provider<String> leagueIdProvider,
      Provider<String> seasonIdProvider, Provider<ResultsUseCase> resultsUseCaseProvider) {
    return new ResultsViewModel_Factory(leagueIdProvider, seasonIdProvider, resultsUseCaseProvider);
  }

  public static ResultsViewModel newInstance(String leagueId, String seasonId,
      ResultsUseCase resultsUseCase) {
    return new ResultsViewModel(leagueId, seasonId, resultsUseCase);
  }
}
