/*
 * Assembles a StandingsRepository from a LeagueStandingMapper and a StandingsRemoteDataSource.
 * Both come from providers each time get is called. The static create method wraps the two
 * providers, and newInstance is the direct constructor call that get delegates to.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data;

import com.zendenor.futbolverileri.common.data.remote.response.mapper.LeagueStandingMapper;
import com.zendenor.futbolverileri.features.leaguedetail.ui.standings.data.remote.StandingsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandingsRepository_Factory implements Factory<StandingsRepository> {
  private final Provider<LeagueStandingMapper> standingMapperProvider;

  private final Provider<StandingsRemoteDataSource> standingsRemoteDataSourceProvider;

  public StandingsRepository_Factory(Provider<LeagueStandingMapper> standingMapperProvider,
      Provider<StandingsRemoteDataSource> standingsRemoteDataSourceProvider) {
    this.standingMapperProvider = standingMapperProvider;
    this.standingsRemoteDataSourceProvider = standingsRemoteDataSourceProvider;
  }

  @Override
  public StandingsRepository get() {
    // The mapper is fetched before the data source, matching the constructor's parameter order.
    // Each call yields a new repository, so sharing a single instance depends on scoping outside
    // this factory.
    return newInstance(standingMapperProvider.get(), standingsRemoteDataSourceProvider.get());
  }

  public static StandingsRepository_Factory create(
      Provider<LeagueStandingMapper> standingMapperProvider,
      Provider<StandingsRemoteDataSource> standingsRemoteDataSourceProvider) {
    return new StandingsRepository_Factory(standingMapperProvider, standingsRemoteDataSourceProvider);
  }

  public static StandingsRepository newInstance(LeagueStandingMapper standingMapper,
      StandingsRemoteDataSource standingsRemoteDataSource) {
    return new StandingsRepository(standingMapper, standingsRemoteDataSource);
  }
}
