/*
 * Supplies ResultsRemoteDataSource objects to Dagger. Each get call takes a SantraService from the
 * stored provider and passes it to newInstance, so every call builds a new data source. The static
 * create method wraps a provider in a factory.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.data.remote;

import com.zendenor.futbolverileri.common.data.remote.api.SantraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsRemoteDataSource_Factory implements Factory<ResultsRemoteDataSource> {
  private final Provider<SantraService> santraServiceProvider;

  public ResultsRemoteDataSource_Factory(Provider<SantraService> santraServiceProvider) {
    this.santraServiceProvider = santraServiceProvider;
  }

  @Override
  public ResultsRemoteDataSource get() {
    return newInstance(santraServiceProvider.get());
  }

  public static ResultsRemoteDataSource_Factory create(Provider<SantraService> santraServiceProvider) {
    return new ResultsRemoteDataSource_Factory(santraServiceProvider);
  }

  /**
   * Takes an already-resolved SantraService, so it builds the data source without any provider.
   */
  public static ResultsRemoteDataSource newInstance(SantraService santraService) {
    return new ResultsRemoteDataSource(santraService);
  }
}
