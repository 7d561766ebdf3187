/*
 * Builds ResultsUseCase objects for Dagger. Each get call asks the stored ResultsRepository
 * provider for a repository and hands it to newInstance. The static create method wraps a provider
 * in a new factory.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain;

import com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.ResultsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsUseCase_Factory implements Factory<ResultsUseCase> {
  private final Provider<ResultsRepository> resultsRepositoryProvider;

  public ResultsUseCase_Factory(Provider<ResultsRepository> resultsRepositoryProvider) {
    this.resultsRepositoryProvider = resultsRepositoryProvider;
  }

  @Override
  public ResultsUseCase get() {
    // The repository is resolved when get runs, not when the factory is built, so each use case
    // receives whatever the provider returns at that moment.
    return newInstance(resultsRepositoryProvider.get());
  }

  public static ResultsUseCase_Factory create(
      Provider<ResultsRepository> resultsRepositoryProvider) {
    return new ResultsUseCase_Factory(resultsRepositoryProvider);
  }

  public static ResultsUseCase newInstance(ResultsRepository resultsRepository) {
    return new ResultsUseCase(resultsRepository);
  }
}
