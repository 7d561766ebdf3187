/*
 * Supplies ResultsRepository instances to Dagger from two providers: a league-week result mapper
 * and a remote results data source. Each get() call asks both providers for a value and passes
 * them to newInstance, which calls the repository constructor with the mapper first. create only
 * wraps the given providers in a new factory.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.data;

import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueWeekResultMapper;
import com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.remote.ResultsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsRepository_Factory implements Factory<ResultsRepository> {
  private final Provider<LeagueWeekResultMapper> leagueWeekResultMapperProvider;

  private final Provider<ResultsRemoteDataSource> resultsRemoteDataSourceProvider;

  public ResultsRepository_Factory(Provider<LeagueWeekResultMapper> leagueWeekResultMapperProvider,
      Provider<ResultsRemoteDataSource> resultsRemoteDataSourceProvider) {
    this.leagueWeekResultMapperProvider = leagueWeekResultMapperProvider;
    this.resultsRemoteDataSourceProvider = resultsRemoteDataSourceProvider;
  }

  @Override
  public ResultsRepository get() {
    // The providers are read here on every call, not when the factory is built, so dependencies
    // are resolved per request.
    return newInstance(leagueWeekResultMapperProvider.get(), resultsRemoteDataSourceProvider.get());
  }

  public static ResultsRepository_Factory create(
      Provider<LeagueWeekResultMapper> leagueWeekResultMapperProvider,
      Provider<ResultsRemoteDataSource> resultsRemoteDataSourceProvider) {
    return new ResultsRepository_Factory(leagueWeekResultMapperProvider, resultsRemoteDataSourceProvider);
  }

  /**
   * Builds the repository directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static ResultsRepository newInstance(LeagueWeekResultMapper leagueWeekResultMapper,
      ResultsRemoteDataSource resultsRemoteDataSource) {
    return new ResultsRepository(leagueWeekResultMapper, resultsRemoteDataSource);
  }
}
