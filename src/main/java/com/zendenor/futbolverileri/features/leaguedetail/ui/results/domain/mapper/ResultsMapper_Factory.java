/*
 * Produces ResultsMapper objects, which need no dependencies. Every create call returns the same
 * factory, held lazily in InstanceHolder, while get still builds a fresh mapper each time.
 */
package com.zendenor.futbolverileri.features.leaguedetail.ui.results.domain.mapper;

import dagger.internal.Factory;

public final class ResultsMapper_Factory implements Factory<ResultsMapper> {
  @Override
  public ResultsMapper get() {
    return newInstance();
  }

  public static ResultsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultsMapper newInstance() {
    return new ResultsMapper();
  }

  private static final class InstanceHolder {
    private static final ResultsMapper_Factory INSTANCE = new ResultsMapper_Factory();
  }
}
